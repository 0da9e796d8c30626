/*
 * Copies each date the picker reports into the owner's fields, shifting the picker's zero-based
 * month to one-based, so 0 becomes 1.
 */
package me.garsavio.Common.dialog;

import android.widget.DatePicker;

final class BirthDateChangeListener implements DatePicker.OnDateChangedListener
{

    final BirthDatePickerDialog owner;

    BirthDateChangeListener(BirthDatePickerDialog birthdatepickerdialog)
    {
        owner = birthdatepickerdialog;
    }

    public void onDateChanged(DatePicker datepicker, int i, int j, int k)
    {
        owner.year = i;
        owner.month = j + 1;
        owner.day = k;
    }
}
