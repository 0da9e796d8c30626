/*
 * Handles the recommended-apps response for SoftwaresActivity by changing its listLoader state and
 * list adapter.
 */
package me.garsavio.Common.Activities.About;

import java.util.LinkedList;

import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.RecommendApp;
import me.garsavio.R;

class SoftwaresLoadCallback implements RequestListener {
	@Override
	public void onError(ApiRequest request, Exception exception) {
		// Every failure shows the error state with the list_history_failed message, whatever the
		// exception is.
		activity.listLoader.setState(LoadState.ERROR, R.string.list_history_failed);
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		// The result value must be a LinkedList of RecommendApp; any other type throws
		// ClassCastException here.
		LinkedList<RecommendApp> objs = (LinkedList<RecommendApp>) result.getValue();
		// A non-empty result installs a new adapter each time, so a retry replaces the list rather
		// than appending to it. An empty result shows the no-content state.
		if (objs.size() > 0) {
			SoftwaresAdapter adapter = new SoftwaresAdapter(activity, activity);
			adapter.addGroup("", objs);
			activity.listLoader.getListView().setAdapter(adapter);
			activity.listLoader.setState(LoadState.IDLE);
		} else {
			activity.listLoader.setState(LoadState.EMPTY, R.string.no_content);
		}
	}

	SoftwaresLoadCallback(SoftwaresActivity activity) {
		this.activity = activity;
	}

	final SoftwaresActivity activity;
}
