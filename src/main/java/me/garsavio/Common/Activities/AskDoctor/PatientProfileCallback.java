/*
 * Reacts to the patient picker on the problem detail screen: adding a patient opens the patient
 * editor for a result with request code 77, and choosing one stores it and refreshes the summary.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.dialog.PatientProfileListener;
import me.garsavio.G7Annotation.router.Router;

final class PatientProfileCallback implements PatientProfileListener {
    final MineProblemDetailActivity361 activity;

    PatientProfileCallback(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onAddPatient() {
        Router.openForResult(this.activity, "garsavio://patient/edit/", 77, new Object[0]);
    }

    @Override
    public void onPatientSelected(PatientProfileInfo info) {
        this.activity.selectedPatient = info;
        this.activity.updatePatientSummary();
        // 0 is View.VISIBLE, so the submit button appears once a patient is chosen.
        this.activity.mSubmitProfileBtn.setVisibility(0);
    }
}
