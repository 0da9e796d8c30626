/*
 * Keeps the profile editor's birth date in step with its DatePicker: each change rewrites the
 * birth date label and the birthYear, birthMonth and birthDay fields.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.DatePicker;

final class BirthDateChangedCallback implements DatePicker.OnDateChangedListener {
    final PatientProfileEditActivity activity;

    BirthDateChangedCallback(final PatientProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, so one is added for both display and storage; picking
        // 5 March 1990 arrives as month 2 and is stored as 3.
        this.activity.mBirthText.setText(String.format("%d年%d月%d日", new Object[] { Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day) }));
        this.activity.birthYear = year;
        this.activity.birthMonth = (month + 1);
        this.activity.birthDay = day;
    }
}
