/*
 * Handles clicks on MainActivity's tab views. The view's Integer tag is the tab index: it
 * highlights that view, then switches the host to the tab whose string tag holds the same number.
 */
package me.garsavio.QDHealth.Activities;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MainActivity activity;

    TabClickListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int intValue = (Integer)view.getTag();
        this.activity.selectTab(intValue);
        this.activity.tabHost.setCurrentTabByTag(intValue + "");
    }
}
