/*
 * Routes to the knowledge search page with z4 set to hospital when the view holding this listener
 * is clicked.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class PoiSearchClickListener implements View.OnClickListener {
    final NearbyPoiActivity activity;

    PoiSearchClickListener(NearbyPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Router.openUrl(this.activity, "garsavio://knowledge/search/", new Object[]{"z4", "hospital"});
    }
}
