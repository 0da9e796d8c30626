/*
 * Closes the pregnancy date dialog without submitting, using the owner's dialog field as it stands
 * at click time.
 */
package me.garsavio.Common.dialog;

import android.view.View;

// 选择日期-取消提交-点击事件监听
final class CancelClickListener implements View.OnClickListener
{

    final PregnancyDatePickerDialog owner;

    CancelClickListener(PregnancyDatePickerDialog owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        this.owner.dialog.dismiss();
    }
}
