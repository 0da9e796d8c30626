/*
 * Switches MediaCenterTabActivity's tab host to the index held as an Integer tag on the clicked
 * view, after the loop has re-enabled every other tab button.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

class TabClickListener implements View.OnClickListener {
    final MediaCenterTabActivity activity;

    TabClickListener(MediaCenterTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the clicked tab button is disabled
        for(TextView button : (List<TextView>)this.activity.tabButtons) {
            button.setEnabled(button != v);
        }
        // The clicked view needs an Integer tag, since the cast and unboxing depend on one.
        int tabIndex = (Integer)((TextView)v).getTag();
        this.activity.tabHost.setCurrentTab(tabIndex);
    }
}
