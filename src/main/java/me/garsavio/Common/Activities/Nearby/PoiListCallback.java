/*
 * Handles a nearby-places response for the list screen. On success it sorts the places nearest
 * first, stores them on the activity and shows them in a fresh adapter; on error it shows a
 * failure message. Either way it makes the list visible, hides the map and ends the refresh
 * animation.
 */
package me.garsavio.Common.Activities.Nearby;

import android.widget.TextView;

import java.util.Collections;
import java.util.LinkedList;

import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.adapter.PoiAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

class PoiListCallback implements RequestListener {
    final NearbyPoiActivity activity;

    PoiListCallback(NearbyPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest request, Exception ex) {
        ((TextView) this.activity.findViewById(ViewIds.loading_tip)).setText(StringResources.list_history_failed);
        // Visibility 0 shows the list and 8 hides the map, so a failure is always seen in list
        // mode.
        this.activity.listPart.setVisibility(0);
        this.activity.mapPart.setVisibility(8);
        this.activity.refreshView.setStatus(LoadState.ERROR, StringResources.list_history_failed);
        this.activity.refreshView.getListView().onRefreshComplete();
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        LinkedList list = (LinkedList) result.getValue();
        // Sorting before storing keeps activity.pois in the same order as the adapter rows, which
        // PoiItemClickListener relies on when it reads pois by row position.
        Collections.sort(list, new PoiDistanceComparator(this));
        this.activity.pois = list;
        PoiAdapter adapter = new PoiAdapter(this.activity);
        adapter.addGroup("", list);
        this.activity.refreshView.getListView().setAdapter(adapter);
        if (list.size() > 0) {
            this.activity.refreshView.setStatus(LoadState.IDLE);
        } else {
            this.activity.refreshView.setStatus(LoadState.EMPTY, StringResources.no_content);
        }
        this.activity.listPart.setVisibility(0);
        this.activity.mapPart.setVisibility(8);
        this.activity.titleBar.setRightButtonVisibility(0);
        this.activity.refreshView.getListView().onRefreshComplete();
    }
}
