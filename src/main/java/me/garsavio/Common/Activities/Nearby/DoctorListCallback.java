/*
 * Handles the nearby-doctor list response. On success it installs a fresh adapter holding the
 * returned doctors and sets the load state; on error it shows a failure status. Both paths end the
 * pull-to-refresh animation.
 */
package me.garsavio.Common.Activities.Nearby;

import java.util.LinkedList;

import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.adapter.NearbyDoctorAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class DoctorListCallback implements RequestListener {
    final DiseaseDoctorsNearbyActivity activity;

    DoctorListCallback(DiseaseDoctorsNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest request, Exception ex) {
        this.activity.refreshView.setStatus(LoadState.ERROR, StringResources.list_history_failed);
        this.activity.refreshView.getListView().onRefreshComplete();
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        // A new adapter replaces the old one on each result, so the list shows only the latest
        // response rather than appending to it.
        NearbyDoctorAdapter adapter = new NearbyDoctorAdapter(this.activity);
        adapter.addGroup("", (LinkedList) result.getValue());
        this.activity.refreshView.getListView().setAdapter(adapter);
        // Zero items switches the view to the empty state with a no-content message.
        if (adapter.getCount() > 0) {
            this.activity.refreshView.setStatus(LoadState.IDLE);
        } else {
            this.activity.refreshView.setStatus(LoadState.EMPTY, StringResources.no_content);
        }
        this.activity.refreshView.getListView().onRefreshComplete();
    }
}
