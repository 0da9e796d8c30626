/*
 * Subclasses the common-package activity of the same name without changing it.
 */
package me.garsavio.QDHealth.Activities.Nearby;

public class DoctorPersonalInforActivity extends me.garsavio.Common.Activities.Nearby.DoctorPersonalInforActivity {
}
