/*
 * Applies a choice from the time dialog: it remembers the index in selectedTimeIndex, writes that
 * entry's time string into guahao_time_text and closes the dialog.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.content.DialogInterface;
import android.widget.TextView;

import me.garsavio.QDHealth.Data.GuahaoTimeInDay;
import me.garsavio.QDHealth.R;

class GuahaoTimePickListener implements DialogInterface.OnClickListener {
                
    final GuahaoBaseActivity activity;

    GuahaoTimePickListener(GuahaoBaseActivity activity)
    {
        this.activity = activity;
    }    

    @Override
    public void onClick(DialogInterface item, int index) {
        // The index is used directly on activity.timeList, so the dialog items must follow that
        // list's order.
        activity.selectedTimeIndex = index;
        ((TextView) activity.findViewById(R.id.guahao_time_text))
                .setText(((GuahaoTimeInDay.GuahaoTime) activity.timeList.get(index)).getTimeStr());
        item.dismiss();
    }
    
}
