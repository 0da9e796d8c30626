/*
 * Applies the similar-problems reply to the activity. A null list is treated as an error, a
 * non-empty list goes to the adapter before the status view turns idle, and an empty list shows
 * the empty state with its own message.
 */
package me.garsavio.Common.Activities.AskDoctor;

import java.util.ArrayList;

import me.garsavio.Common.Data.SimilarProblem;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.View.LoadState;
import me.garsavio.resources.StringResources;

class SimilarProblemsCallback implements RequestListener {

	final SimilarProblemsActivity activity;

	SimilarProblemsCallback(final SimilarProblemsActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onError(ApiRequest request, Exception e) {
		this.activity.statusView.setState(LoadState.ERROR, StringResources.list_history_failed);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ApiRequest request, Result result) {
		// The unchecked cast expects the request to produce an ArrayList of SimilarProblem; any
		// other value type fails here with a ClassCastException.
		ArrayList<SimilarProblem> list = (ArrayList<SimilarProblem>) result
				.getValue();
		

		if (list == null) {
			onError(request, null);
		} else if (list.size() > 0) {
			this.activity.adapter.setData("", list);
			this.activity.adapter.notifyDataSetChanged();
			this.activity.statusView.setState(LoadState.IDLE);
		} else {
			this.activity.statusView.setState(LoadState.EMPTY, "没有找到相似问答");
		}
	}
}
