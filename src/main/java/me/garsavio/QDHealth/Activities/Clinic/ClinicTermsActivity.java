/*
 * Reuses the shared clinic terms screen without changing any behaviour.
 */
package me.garsavio.QDHealth.Activities.Clinic;

public class ClinicTermsActivity extends me.garsavio.Common.Activities.Clinic.ClinicTermsActivity {

}
