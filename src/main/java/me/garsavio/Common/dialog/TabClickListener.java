/*
 * Switches the pregnancy dialog between its tabs: the left button selects mode 0 and any other
 * bound button selects mode 1. A tap on the tab already active changes nothing.
 */
package me.garsavio.Common.dialog;

import android.view.View;

import me.garsavio.R;

// 选择日期-左右切换-点击事件监听
final class TabClickListener implements View.OnClickListener
{

    final PregnancyDatePickerDialog owner;

    TabClickListener(PregnancyDatePickerDialog owner)
    {
        this.owner = owner;
    }

    public void onClick(View view)
    {
        int i;

        if (view.getId() == R.id.left_btn)
        {
            i = 0;
        }
        else
        {
            i = 1;
        }
        if (this.owner.mode != i)
        {
            this.owner.mode = i;
            this.owner.updateTabs();
            this.owner.updatePicker();
        }
    }
}
