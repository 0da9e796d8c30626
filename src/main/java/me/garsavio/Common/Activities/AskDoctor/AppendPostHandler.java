/*
 * Handles a successful append reply after the base handler has moved local posts to the submitted
 * list, passing the returned order fields to the activity's saveAndRespond.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.api.OrderInfo;

public class AppendPostHandler extends SubmitResultHandler {

final MineProblemDetailActivity activity;

public AppendPostHandler(MineProblemDetailActivity activity) {
    super(activity);
    this.activity = activity;
}

@Override
protected void handleResult(Object result) {
    OrderInfo info = (OrderInfo)result;
    this.activity.saveAndRespond(info.orderNo, info.remark, info.count, info.time, info.doctorName);
    
}

}
