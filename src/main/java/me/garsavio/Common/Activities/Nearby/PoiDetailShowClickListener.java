/*
 * Click listener that marks the detail activity as favorite by calling setFavorite(true) on each
 * click of its view.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

class PoiDetailShowClickListener
        implements View.OnClickListener {
    final PoiDetailActivity activity;

    PoiDetailShowClickListener(PoiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setFavorite(true);
    }
}
