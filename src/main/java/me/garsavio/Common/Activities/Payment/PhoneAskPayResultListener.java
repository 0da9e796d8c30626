/*
 * Handles the balance lookup for the phone-ask pay activity. It closes progress dialog 541505 and
 * then either shows a toast and calls onBalanceLoaded(false), or stores the balance and the amount
 * left to pay and calls onBalanceLoaded(true).
 */
package me.garsavio.Common.Activities.Payment;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class PhoneAskPayResultListener implements RequestListener {
	final DoctorPhoneAskPayActivity361 activity;

	PhoneAskPayResultListener(DoctorPhoneAskPayActivity361 activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiRequest request, Exception error) {
		try {
			this.activity.dismissDialog(541505);
		} catch (IllegalArgumentException ignored) {
		}

		if (error == null) {
			Toast.makeText(this.activity, StringResources.default_network_error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.activity, error.toString(), Toast.LENGTH_SHORT).show();
		}

		this.activity.onBalanceLoaded(false);
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		try {
			this.activity.dismissDialog(541505);
		} catch (IllegalArgumentException ignored) {
		}

		Integer balance = (Integer) result.getValue();
		if (balance == null) {
			this.onError(request, ((Exception) null));
			return;
		}

		this.activity.setBalance(balance.intValue());
		// The pay amount is price minus balance with no lower bound: a price of 3000 and a balance
		// of 1000 give 2000, while a balance of 5000 gives -2000.
		this.activity.setPayAmount(this.activity.price - this.activity.getBalance());
		this.activity.onBalanceLoaded(true);
	}
}
