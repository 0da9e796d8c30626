/*
 * Used in mode 1, it stores each picked date into the owner's due fields, the values shown in that
 * mode, with the month made one-based.
 */
package me.garsavio.Common.dialog;

import android.widget.DatePicker;

final class LastPeriodChangeListener implements DatePicker.OnDateChangedListener
{

    final PregnancyDatePickerDialog owner;

    LastPeriodChangeListener(PregnancyDatePickerDialog owner)
    {
        this.owner = owner;
    }

    public void onDateChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth)
    {
        this.owner.dueYear = year;
        this.owner.dueMonth = 1 + monthOfYear;
        this.owner.dueDay = dayOfMonth;
    }
}
