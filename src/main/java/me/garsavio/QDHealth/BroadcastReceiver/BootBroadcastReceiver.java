/*
 * Reuses the common boot receiver in this package without adding any behavior.
 */
package me.garsavio.QDHealth.BroadcastReceiver;

public class BootBroadcastReceiver extends
		me.garsavio.Common.BroadcastReceiver.BootBroadcastReceiver {

}
