/*
 * Handles the order detail request of GuahaoOrderDetailActivity. It dismisses dialog 916017 and
 * redraws with showOrderDetail on both success and error.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoDetail;

class OrderDetailCallback implements RequestListener {

    final GuahaoOrderDetailActivity activity;

    OrderDetailCallback(GuahaoOrderDetailActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onError(ApiRequest arg2, Exception arg3) {
        try {
            // Any exception from dismissing is ignored, so the redraw still runs.
            activity.dismissDialog(916017);
        } catch (Exception e) {
        }
        
        activity.showOrderDetail();
    }

    @Override
    public void onResult(ApiRequest arg2, Result result) {
        try {
            activity.dismissDialog(916017);
        } catch (Exception e) {
        }

        GuahaoDetail info = (GuahaoDetail) result.getValue();        
        // A null value keeps the existing detail, so the screen redraws with what it already had,
        // as it does on error.
        if (info != null) {
            activity.detail = info;
        }

        activity.showOrderDetail();        
    }
    
}
