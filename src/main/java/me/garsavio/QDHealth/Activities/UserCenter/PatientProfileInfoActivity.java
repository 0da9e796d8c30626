/*
 * Subclasses the common-package activity of the same name without changing it.
 */
package me.garsavio.QDHealth.Activities.UserCenter;

public class PatientProfileInfoActivity extends me.garsavio.Common.Activities.UserCenter.PatientProfileInfoActivity {
}
