/*
 * Date-change listener that copies every picked date into the profile activity's birth fields and
 * shows it as year年month月day日 text.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.DatePicker;

class BirthDatePickerListener
        implements DatePicker.OnDateChangedListener {
    BirthDatePickerListener(PatientProfileEditActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        this.activity.mBirthText.setText(String.format("%d年%d月%d日", new Object[]{Integer.valueOf(year), Integer.valueOf(monthOfYear + 1), Integer.valueOf(dayOfMonth)}));
        this.activity.birthYear = year;
        // Example: picking March gives monthOfYear 2, which is stored and shown as 3.
        this.activity.birthMonth = (1 + monthOfYear);
        this.activity.birthDay = dayOfMonth;
    }

    final PatientProfileEditActivity361 activity;
}
