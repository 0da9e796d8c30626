/*
 * Mirrors each DatePicker change into the profile editor's birth date label and its birthYear,
 * birthMonth and birthDay fields.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.DatePicker;

final class BirthDateChangedListener implements DatePicker.OnDateChangedListener {
    final PatientProfileEditActivity activity;

    BirthDateChangedListener(final PatientProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(final DatePicker datePicker, final int n, final int n2, final int n3) {
        // The month argument n2 is zero-based, so n2 + 1 is shown and stored; December arrives as
        // 11 and is saved as 12.
        this.activity.mBirthText.setText(String.format("%d年%d月%d日", n, n2 + 1, n3));
        this.activity.birthYear = n;
        this.activity.birthMonth = n2 + 1;
        this.activity.birthDay = n3;
    }
}
