/*
 * Handles the reply to text-ask problem creation. A failed request or null result closes progress
 * dialog 541505, shows a network error toast and finishes the activity. A created problem has its
 * id stored on the activity before payment starts.
 */
package me.garsavio.Common.Activities.Payment;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.ProblemCreationResult;
import me.garsavio.resources.StringResources;

class TextAskPayCallback implements RequestListener {
	final DoctorTextAskPayActivity activity;

	TextAskPayCallback(DoctorTextAskPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiRequest request, Exception error) {
		try {
			this.activity.dismissDialog(541505);
		} catch (IllegalArgumentException ignored) {
		}

		Toast.makeText(this.activity, StringResources.default_network_error, Toast.LENGTH_SHORT).show();
		this.activity.finish();
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		ProblemCreationResult value = (ProblemCreationResult) result.getValue();
		if (value == null) {
			onError(request, null);
			return;
		}
		activity.setProblemId(value.id);
		this.activity.startPayment();
	}
}
