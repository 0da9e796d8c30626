/*
 * Handles the possible-disease request: on success it re-enables the gender, age and add controls,
 * refreshes the extra symptoms, refills the disease adapter as one unnamed section and sets the
 * list state to idle or empty; on failure it shows an error state. Both paths end by finishing the
 * list's loading indicator.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.widget.BaseAdapter;

import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.SymptomsResult;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

// 疾病列表加载回调
class DiseaseListCallback implements RequestListener {
    final PossibleDiseaseListActivity activity;

    DiseaseListCallback(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest req, Exception ex) {
        this.activity.findViewById(ViewIds.gender_button).setEnabled(true);
        this.activity.findViewById(ViewIds.set_age_button).setEnabled(true);
        // Unlike the gender and age buttons, add_area is disabled after a failure.
        this.activity.findViewById(ViewIds.add_area).setEnabled(false);
        this.activity.stateView.setState(LoadState.ERROR, StringResources.list_history_failed);
        this.activity.stateView.getListView().finishLoading();
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        SymptomsResult symptomsResult = (SymptomsResult) result.getValue();
        if (symptomsResult == null) {
            onError(req, null);
            return;
        }
        this.activity.findViewById(ViewIds.gender_button).setEnabled(true);
        this.activity.findViewById(ViewIds.set_age_button).setEnabled(true);
        this.activity.findViewById(ViewIds.add_area).setEnabled(true);
        this.activity.refreshOtherSymptoms(symptomsResult.otherSymptoms);
        // Clearing first means the new conditions replace the previous list instead of being
        // appended to it.
        this.activity.diseaseAdapter.clear();
        this.activity.diseaseAdapter.addSection("", symptomsResult.conditions);
        ((BaseAdapter) this.activity.stateView.getListView().getAdapter()).notifyDataSetChanged();
        // The state is chosen from the count after refilling, so an empty conditions list shows
        // the no_content message.
        if (this.activity.diseaseAdapter.getCount() > 0) {
            this.activity.stateView.setState(LoadState.IDLE);
        } else {
            this.activity.stateView.setState(LoadState.EMPTY, StringResources.no_content);
        }
        this.activity.stateView.getListView().finishLoading();
    }
}
