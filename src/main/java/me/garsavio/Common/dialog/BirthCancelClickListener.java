/*
 * Closes the birth-date dialog without submitting, using the owner's dialog field as it stands at
 * click time.
 */
package me.garsavio.Common.dialog;

import android.view.View;

//选择宝宝日期-取消按钮监听器
final class BirthCancelClickListener implements android.view.View.OnClickListener
{

    final BirthDatePickerDialog owner;

    BirthCancelClickListener(BirthDatePickerDialog birthdatepickerdialog)
    {
        owner = birthdatepickerdialog;
    }

    public void onClick(View view)
    {
        owner.dialog.dismiss();
    }
}
