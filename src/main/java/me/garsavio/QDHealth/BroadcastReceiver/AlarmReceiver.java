/*
 * Reuses the common alarm receiver in this package without adding any behavior.
 */
package me.garsavio.QDHealth.BroadcastReceiver;

public class AlarmReceiver extends me.garsavio.Common.BroadcastReceiver.AlarmReceiver {

}
