/*
 * Click listener that clears the favorite state of the detail activity by calling
 * setFavorite(false) on each tap.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

class PoiDetailHideClickListener implements View.OnClickListener {
    final PoiDetailActivity activity;

    PoiDetailHideClickListener(PoiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setFavorite(false);
    }
}
