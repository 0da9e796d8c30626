/*
 * Used in mode 0, it stores each picked date into the owner's last-period fields, the values shown
 * in that mode, with the month made one-based.
 */
package me.garsavio.Common.dialog;

import android.widget.DatePicker;

// 当日期变化时触发
final class DueDateChangeListener implements DatePicker.OnDateChangedListener
{
    final PregnancyDatePickerDialog owner;

    DueDateChangeListener(PregnancyDatePickerDialog owner)
    {
        this.owner = owner;
    }

    public void onDateChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth)
    {
        this.owner.lastPeriodYear = year;
        this.owner.lastPeriodMonth = 1 + monthOfYear;
        this.owner.lastPeriodDay = dayOfMonth;
    }
}
