/*
 * Mirrors every date-picker change into the profile edit activity: it shows the date as
 * year年month月day日 text and stores the year, month and day fields.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.DatePicker;

class BirthDateChangedListener2
        implements DatePicker.OnDateChangedListener {
    BirthDateChangedListener2(PatientProfileEditActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        this.activity.mBirthText.setText(String.format("%d年%d月%d日", new Object[]{Integer.valueOf(year), Integer.valueOf(monthOfYear + 1), Integer.valueOf(dayOfMonth)}));
        this.activity.birthYear = year;
        // DatePicker months are zero-based, so monthOfYear 0 is stored and shown as 1.
        this.activity.birthMonth = (1 + monthOfYear);
        this.activity.birthDay = dayOfMonth;
    }

    final PatientProfileEditActivity361 activity;
}
