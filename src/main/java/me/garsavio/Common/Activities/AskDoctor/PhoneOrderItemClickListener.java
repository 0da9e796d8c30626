/*
 * Handles taps in the phone order list. An order not yet viewed is marked as viewed, and the
 * account manager's retry count drops by one. An order with status 1 opens the phone payment page
 * with its cost, time, doctor, duration, order id, problem id and phone. Every other status opens
 * the problem page for that order's problem.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.PhoneOrder;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.adapter.PhoneOrderAdapter;
import me.garsavio.G7Annotation.router.Router;

class PhoneOrderItemClickListener
        implements AdapterView.OnItemClickListener {
    PhoneOrderItemClickListener(PhoneOrdersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhoneOrderAdapter adapter = (PhoneOrderAdapter) parent.getAdapter();
        // The item is fetched by row id cast to int, not by position, so the adapter's ids must
        // equal its item indexes.
        PhoneOrder order = (PhoneOrder) adapter.getItem(((int) id));
        if (!order.isViewed()) {
            // Setting the flag first means the decrement below runs only on the first tap of each
            // order.
            order.setIsViewed(true);
            AccountManager.getInstance(activity).setRetryCount(AccountManager.getInstance(activity).getRetryCount() - 1);
        }

        if (order.getStatus() != 1) {
            Router.openUrl(this.activity, "garsavio://problem/mine/", new Object[]{"f1", order.getProblemId(), "h0", Integer.valueOf(1)});
        } else {
            String costKey = "g9";
            Integer cost = Integer.valueOf(order.getCost());
            String extraKey = "h12";
            String extraValue = "";
            String timeKey = "h13";
            String time = order.getTime();
            String doctorIdKey = "f4";
            String doctorId = order.getDoctorId();
            String doctorNameKey = "f5";
            String doctorName = order.getDoctorName();
            String orderIdKey = "h14";
            String orderId = order.getOrderId();
            String phone = "";
            String problemIdKey = "f1";
            String problemId = order.getProblemId();
            String phoneKey = "g12";
            // A null phone is sent as an empty string instead.
            if (order.getPhone() != null) {
                phone = order.getPhone();
            }

            // Arguments alternate key and value. Duration is turned into a string, and "h12"
            // always gets an empty value.
            Router.openUrl(this.activity, "garsavio://pay/phone_problem/", new Object[]{costKey, cost, extraKey, extraValue, timeKey, time, doctorIdKey, doctorId, doctorNameKey, doctorName, "h15", "" + order.getDuration(), orderIdKey, orderId, problemIdKey, problemId, phoneKey, phone});
        }
    }

    final PhoneOrdersListActivity activity;
}
