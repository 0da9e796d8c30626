/*
 * Reuses the shared doctor problems screen without changing any behaviour.
 */
package me.garsavio.QDHealth.Activities.Clinic;

public class ClinicDoctorProblemsActivity extends me.garsavio.Common.Activities.Clinic.ClinicDoctorProblemsActivity {

}
