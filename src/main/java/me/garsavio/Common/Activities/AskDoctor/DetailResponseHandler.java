/*
 * Handles a reply whose value is an OrderInfo: after PostSyncCallback has updated the post lists,
 * it passes the order number, remark, count, time and doctor name to setAppendInfo.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.api.OrderInfo;

public class DetailResponseHandler extends PostSyncCallback {
    final MineProblemDetailActivity361 activity2;

    public DetailResponseHandler(final MineProblemDetailActivity361 activity2) {
        super(activity2);
        this.activity2 = activity2;
    }

    @Override
    protected void handleResponse(final Object o) {
        final OrderInfo orderInfo = (OrderInfo) o;
        this.activity2.setAppendInfo(orderInfo.orderNo, orderInfo.remark, orderInfo.count, orderInfo.time, orderInfo.doctorName);
    }
}
