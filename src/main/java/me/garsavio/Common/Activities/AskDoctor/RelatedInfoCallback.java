/*
 * Fills the related-info screen from the server reply. It stores the ProblemRelatedInfo on the
 * activity, picks the status view state from it, and attaches the adapter only when there are
 * similar problems.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.Data.ProblemRelatedInfo;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.View.LoadState;
import me.garsavio.resources.StringResources;

class RelatedInfoCallback implements RequestListener{

	final ProblemRelatedInfoActivity activity;

	RelatedInfoCallback(final ProblemRelatedInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiRequest request, Exception e) {
		this.activity.statusView.setState(LoadState.ERROR, StringResources.list_history_failed);
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		// The value is stored before the null check, and RelatedInfoItemClickListener later reads
		// relatedInfo on every row click.
		this.activity.relatedInfo = (ProblemRelatedInfo) result.getValue();
		if (this.activity.relatedInfo == null) {
			// failed
			onError(request, null);
		} else {
			// A reply with no similar problems shows the empty state, even if its other related
			// parts are present.
			if (this.activity.relatedInfo.getSimilarProblemList().size() == 0) {
				// no similar problems
				this.activity.statusView.setState(LoadState.EMPTY, StringResources.no_content);
			} else {
				this.activity.statusView.setState(LoadState.IDLE);
				this.activity.adapter.setRelatedInfo(this.activity.relatedInfo);
				this.activity.statusView.getListView().setAdapter(this.activity.adapter);
			}
		}
	}

}
