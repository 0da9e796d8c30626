package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.Data.DrugDetailInfo;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

/**
 * Closes the loading dialog and shows the loaded drug; a failed load leaves no drug, so the
 * screen closes with a notice.
 */
class DrugDetailResponseListener implements RequestListener {
    final DrugDetailActivity activity;

    DrugDetailResponseListener(DrugDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Dialog 1 is dismissed on both paths; dismissDialog throws IllegalArgumentException when that
     * dialog is not showing.
     */
    private void dismissLoading() {
        // The dialog may already be gone when the user cancelled it.
        try {
            this.activity.dismissDialog(1);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void onError(ApiRequest req, Exception ex) {
        dismissLoading();
        // Cleared rather than kept, so showDrugDetail sees the failure and not an earlier drug.
        this.activity.drugInfo = null;
        this.activity.showDrugDetail();
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        dismissLoading();
        // A null result is handled like an error.
        this.activity.drugInfo = result == null ? null : (DrugDetailInfo) result.getValue();
        this.activity.showDrugDetail();
    }
}
