/*
 * Reuses the shared clinic doctor detail screen without changing any behaviour.
 */
package me.garsavio.QDHealth.Activities.Clinic;

public class ClinicDoctorDetailActivity extends me.garsavio.Common.Activities.Clinic.ClinicDoctorDetailActivity {

}
