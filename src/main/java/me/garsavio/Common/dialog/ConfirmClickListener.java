/*
 * Checks the date picked in PregnancyDatePickerDialog for the current mode and submits it. Mode 1
 * checks the due fields and sends only the due text; mode 0 checks the last-period fields and
 * sends only the last-period text. A date out of range shows a toast and leaves the dialog open.
 */
package me.garsavio.Common.dialog;

import android.view.View;

// 选择日期-确认提交-点击事件监听
final class ConfirmClickListener implements View.OnClickListener
{

    final PregnancyDatePickerDialog owner;

    ConfirmClickListener(PregnancyDatePickerDialog owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        this.owner.datePicker.clearFocus();
        // Both texts are rewritten before the checks, so a rejected tap still leaves them holding
        // the picker's values.
        this.owner.dueDateText = String.format("%d-%d-%d", new Object[]
                {
                        Integer.valueOf(this.owner.dueYear), Integer.valueOf(this.owner.dueMonth), Integer.valueOf(this.owner.dueDay)
                });
        this.owner.lastPeriodText = String.format("%d-%d-%d", new Object[]
                {
                        Integer.valueOf(this.owner.lastPeriodYear), Integer.valueOf(this.owner.lastPeriodMonth), Integer.valueOf(this.owner.lastPeriodDay)
                });
        if (this.owner.mode == 1)
        {
            // Accepts only last year or this year, and within this year nothing after today.
            if (this.owner.dueYear < -1 + this.owner.currentYear || this.owner.dueYear > this.owner.currentYear)
            {
                this.owner.showInvalidDateToast();
                return;
            }
            if (this.owner.dueYear == this.owner.currentYear)
            {
                if (this.owner.dueMonth > this.owner.currentMonth)
                {
                    this.owner.showInvalidDateToast();
                    return;
                }
                if (this.owner.dueMonth == this.owner.currentMonth && this.owner.dueDay > this.owner.currentDay)
                {
                    this.owner.showInvalidDateToast();
                    return;
                }
            }
            this.owner.lastPeriodText = "";
        }
        else if (this.owner.mode == 0)
        {
            // Accepts only this year or next year, and within this year nothing before today. With
            // today as day 10 of month 5, day 9 of month 5 is rejected and day 10 passes.
            if (this.owner.lastPeriodYear < this.owner.currentYear || this.owner.lastPeriodYear > 1 + this.owner.currentYear)
            {
                this.owner.showInvalidDateToast();
                return;
            }
            if (this.owner.lastPeriodYear == this.owner.currentYear)
            {
                if (this.owner.lastPeriodMonth < this.owner.currentMonth)
                {
                    this.owner.showInvalidDateToast();
                    return;
                }
                if (this.owner.lastPeriodMonth == this.owner.currentMonth && this.owner.lastPeriodDay < this.owner.currentDay)
                {
                    this.owner.showInvalidDateToast();
                    return;
                }
            }
            this.owner.dueDateText = "";
        }
        // The dialog closes before the callback, so the submitter runs with it already dismissed.
        this.owner.dialog.dismiss();
        if (this.owner.listener != null)
        {
            this.owner.listener.submitSubscription("i", "", this.owner.dueDateText, this.owner.lastPeriodText);
        }
    }
}
