/*
 * Receives the patient picked in the dialog, or a request to add one.
 */
package me.garsavio.Common.dialog;

import me.garsavio.Common.Data.PatientProfileInfo;

public interface PatientProfileListener
{
    public void onPatientSelected(PatientProfileInfo patientprofileinfo);

    public void onAddPatient();
}
