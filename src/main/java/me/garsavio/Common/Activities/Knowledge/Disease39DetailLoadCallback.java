/*
 * Forwards the outcome of a detail request to Disease39DetailActivity.onDetailLoaded. It passes
 * the DiseaseDetail on success and null on any error, so one method handles both paths.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.Data.DiseaseDetail;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class Disease39DetailLoadCallback implements RequestListener {
	Disease39DetailActivity disease39DetailActivity;

	Disease39DetailLoadCallback(
			Disease39DetailActivity activity) {
		disease39DetailActivity = activity;
	}

	public void onError(ApiRequest apiRequest, Exception exception) {
		disease39DetailActivity.onDetailLoaded((DiseaseDetail) null);
	}

	public void onResult(ApiRequest apiRequest, Result result) {
		DiseaseDetail detail = (DiseaseDetail) result.getValue();
		disease39DetailActivity.onDetailLoaded(detail);
	}
}
