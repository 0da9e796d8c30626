/*
 * Closes the patient profile editor by finishing its activity; unlike DatePickerDoneClickListener,
 * it does not call saveProfile.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final PatientProfileEditActivity activity;

    CancelClickListener(final PatientProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
