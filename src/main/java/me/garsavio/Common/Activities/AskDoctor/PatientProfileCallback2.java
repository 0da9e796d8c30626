/*
 * Reacts to the patient picker: adding a patient routes to the patient edit screen with request
 * code 77 and no extras, and picking one stores it on the activity before showing the selection.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.dialog.PatientProfileListener;
import me.garsavio.G7Annotation.router.Router;

class PatientProfileCallback2 implements PatientProfileListener {

final MineProblemDetailActivity activity;

PatientProfileCallback2(MineProblemDetailActivity activity) {
    this.activity = activity;
}

@Override
public void onAddPatient() {
    Router.navigate(this.activity, "garsavio://patient/edit/", 77, new Object[0]);
}

@Override
public void onPatientSelected(PatientProfileInfo patient) {
    this.activity.selectedPatient = patient;
    this.activity.showSelectedPatient();
}

}
