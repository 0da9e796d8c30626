/*
 * Handles the reply to the phone-ask order request. A reply value of zero closes progress dialog
 * 104, hands the stored phone number to the activity and starts a WAP payment for the activity's
 * selected amount. A failed request or any other value closes the dialog and shows a toast, and
 * the activity stays open.
 */
package me.garsavio.Common.Activities.Payment;

import android.app.AlertDialog;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class PhoneAskPayOrderListener implements RequestListener {
	final DoctorPhoneAskPayActivity361 activity;
	final String phoneNumber;

	PhoneAskPayOrderListener(DoctorPhoneAskPayActivity361 activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onError(ApiRequest request, Exception error) {
		try {
			this.activity.dismissDialog(104);
		} catch (Exception ignored) {
		}

		// onResult passes null for a non-zero reply value, so that case shows the generic network
		// message rather than exception text.
		if (error == null) {
			Toast.makeText(this.activity, StringResources.default_network_error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.activity, error.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		Integer value = (Integer) result.getValue();
		if (value.intValue() != 0) {
			this.onError(request, ((Exception) null));
		} else {
			try {
				this.activity.dismissDialog(104);
			} catch (Exception ignored) {
			}

			if (value.intValue() != 0) {
				new AlertDialog.Builder(this.activity).setTitle(StringResources.generate_order_failed)
						.setPositiveButton(StringResources.ok, null).show();
				return;
			}

			activity.phoneNumber = phoneNumber;
			activity.startWapPay(activity.selectedAmount);
		}
	}
}
