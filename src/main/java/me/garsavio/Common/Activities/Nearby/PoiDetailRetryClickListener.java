/*
 * Shows the detail activity's call dialog when the view holding this listener is clicked, and
 * takes no other action.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

class PoiDetailRetryClickListener implements View.OnClickListener {
    final PoiDetailActivity activity;

    PoiDetailRetryClickListener(PoiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showCallDialog();
    }
}
