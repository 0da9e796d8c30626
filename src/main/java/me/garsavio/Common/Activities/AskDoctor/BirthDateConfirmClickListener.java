/*
 * Handles the confirm button for the birth date by clearing the picker's focus and then running
 * the activity's validate-and-save step.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

class BirthDateConfirmClickListener
        implements View.OnClickListener {
    BirthDateConfirmClickListener(PatientProfileEditActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clearing focus first lets a value still being typed into the picker be committed before
        // it is saved.
        this.activity.mDatePicker.clearFocus();
        this.activity.validateAndSaveProfile();
    }

    final me.garsavio.Common.Activities.AskDoctor.PatientProfileEditActivity361 activity;
}
