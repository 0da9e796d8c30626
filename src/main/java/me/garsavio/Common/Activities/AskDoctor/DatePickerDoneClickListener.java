package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

/**
 * Clears focus from the date picker before saveProfile runs, so a date still being typed is
 * committed first.
 */
final class DatePickerDoneClickListener implements View.OnClickListener {
    final PatientProfileEditActivity activity;

    DatePickerDoneClickListener(final PatientProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.mDatePicker.clearFocus();
        this.activity.saveProfile();
    }
}
