/*
 * Checks the birth date held by BirthDatePickerDialog, and when it is between 2000 and today it
 * formats the date, closes the dialog and submits it.
 */
package me.garsavio.Common.dialog;

import android.view.View;

//选择宝宝日期-确认按钮监听器
final class BirthConfirmClickListener implements android.view.View.OnClickListener {

    final BirthDatePickerDialog owner;


    BirthConfirmClickListener(BirthDatePickerDialog birthdatepickerdialog) {
        owner = birthdatepickerdialog;
    }

    public void onClick(View view) {
        // Dropping focus first lets a value still being edited in the picker reach the change
        // listener before the fields are read.
        owner.datePicker.clearFocus();
        if (owner.year >= 2000 && owner.year <= owner.currentYear) {
            if (owner.year == owner.currentYear) {
                if (owner.month > owner.currentMonth) {
                    owner.showInvalidDateToast();
                    return;
                }
                if (owner.month == owner.currentMonth && owner.day > owner.currentDay) {
                    owner.showInvalidDateToast();
                    return;
                }
            }
            // Not zero-padded, so month 3 and day 7 end the string in -3-7.
            owner.date = String.format("%d-%d-%d", new Object[]{Integer.valueOf(owner.year), Integer.valueOf(owner.month), Integer.valueOf(owner.day)});
            owner.dialog.dismiss();
            if (owner.listener != null)
                owner.listener.submitSubscription("i", owner.date, "", "");
            return;
        } else {
            owner.showInvalidDateToast();
            return;
        }
    }
}
