/*
 * Handles the reply to an order cancel request on GuahaoOrderDetailActivity. Both outcomes first
 * dismiss dialog 916018 and ignore any exception from that call. On success the detail status is
 * set to "2" and the detail is redrawn. On failure the server's message is shown, or a default
 * text if there is none.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.text.TextUtils;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.CancelOrderResult;

class OrderCancelCallback implements RequestListener {

    final GuahaoOrderDetailActivity activity;

    OrderCancelCallback(GuahaoOrderDetailActivity activity)
    {
        this.activity = activity;
    }    

    @Override
    public void onError(ApiRequest request, Exception e) {
        try {
            activity.dismissDialog(916018);
        } catch (Exception e1) {
        }

        Toast.makeText(activity, R.string.default_network_error, Toast.LENGTH_SHORT).show();        
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        try {
            activity.dismissDialog(916018);
        } catch (Exception e1) {
        }

        // The reply must carry a CancelOrderResult here, and its success flag picks the branch.
        CancelOrderResult cancelOrderResult = (CancelOrderResult) result
                .getValue();
        if (cancelOrderResult.success) {
            activity.detail.setStatus("2");
            activity.showOrderDetail();
            Toast.makeText(activity, "取消挂号成功", Toast.LENGTH_SHORT).show();
        } else {
            // A null or empty failureMsg falls back to the fixed text.
            if (TextUtils.isEmpty(cancelOrderResult.failureMsg)) {
                Toast.makeText(activity, "取消挂号预约失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, cancelOrderResult.failureMsg,
                        Toast.LENGTH_SHORT).show();
            }
        }        
    }
    
    
}
