/*
 * Handles the reply to a phone-ask order paid from the balance, closing progress dialog 104 on
 * every outcome. A failed request or missing result shows a toast and finishes the activity. A
 * non-zero error code shows an order-failed alert and leaves it open. On success the order and
 * problem ids are stored, and then the payment either completes or falls back to another payment.
 */
package me.garsavio.Common.Activities.Payment;

import android.app.AlertDialog;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.OrderCreationResult;
import me.garsavio.resources.StringResources;

class PhoneAskPayPaymentListener implements RequestListener {
	final DoctorPhoneAskPayActivity361 activity;

	PhoneAskPayPaymentListener(DoctorPhoneAskPayActivity361 activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiRequest request, Exception error) {
		try {
			this.activity.dismissDialog(104);
		} catch (Exception ignored) {
		}

		if (error == null) {
			Toast.makeText(this.activity, StringResources.default_network_error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.activity, error.toString(), Toast.LENGTH_SHORT).show();
		}

		this.activity.finish();
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		try {
			this.activity.dismissDialog(104);
		} catch (Exception ignored) {
		}

		OrderCreationResult orderResult = (OrderCreationResult) result.getValue();
		if (orderResult == null) {
			this.onError(request, ((Exception) null));
		} else if (orderResult.error != 0) {
			new AlertDialog.Builder(this.activity).setTitle(StringResources.generate_order_failed)
					.setPositiveButton(StringResources.ok, null).show();
		} else {
			this.activity.setOrderId(orderResult.orderId);
			this.activity.problemId = orderResult.problemId;
			this.activity.setProblemId(this.activity.problemId);
			// needPay above zero means the balance did not cover the order, so a toast is shown
			// and the activity's own payment flow starts for the rest.
			if (orderResult.needPay > 0) {
				Toast.makeText(this.activity, "余额支付失败", Toast.LENGTH_SHORT).show();
				this.activity.startPayment();
			} else {
				this.activity.onPayResult(true);
			}
		}
	}
}
