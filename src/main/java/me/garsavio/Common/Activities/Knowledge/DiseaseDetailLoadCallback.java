/*
 * Passes the result of a disease detail request to DiseaseDetailActivity.onDetailLoaded. The
 * result value is cast to DiseaseDetail on success and null is sent on error, so the activity
 * handles failure and success in one place.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.Data.DiseaseDetail;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class DiseaseDetailLoadCallback implements RequestListener {
    DiseaseDetailActivity diseaseDetailActivity;

    DiseaseDetailLoadCallback(DiseaseDetailActivity currentActivity) {
        diseaseDetailActivity = currentActivity;
    }

    public void onError(ApiRequest apiRequest, Exception exception) {
        diseaseDetailActivity.onDetailLoaded((DiseaseDetail) null);
    }

    public void onResult(ApiRequest apiRequest, Result result) {
        DiseaseDetail detail = (DiseaseDetail) result.getValue();
        diseaseDetailActivity.onDetailLoaded(detail);
    }
}
