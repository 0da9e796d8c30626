/*
 * Tells the user how a feedback submission went and closes SuggestionActivity, which it reaches
 * through the owning SuggestionSubmitListener.
 */
package me.garsavio.Common.Activities.About;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.R;

/**
 * Both outcomes dismiss the progress dialog and finish; only a result finishes with RESULT_OK (-1).
 */
class SubmitResultCallback implements RequestListener {
	@Override
	public void onError(ApiRequest request, Exception exception) {
		// Dialog 1 is the submitting dialog shown in SuggestionSubmitListener.onClick; the
		// exception is ignored in case it is not registered.
		try {
			owner.activity.dismissDialog(1);
		} catch (IllegalArgumentException iae) {
		}

		// The exception's toString text is shown as-is in a long toast.
		Toast.makeText(owner.activity, exception.toString(), Toast.LENGTH_LONG).show();
		// 0 is RESULT_CANCELED.
		owner.activity.setResult(0);
		owner.activity.finish();
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		try {
			owner.activity.dismissDialog(1);
		} catch (IllegalArgumentException iae) {
		}

		Toast.makeText(owner.activity, R.string.suggest_succeed, Toast.LENGTH_SHORT).show();
		owner.activity.setResult(-1);
		owner.activity.finish();
	}

	SubmitResultCallback(SuggestionSubmitListener paramSuggestionSubmitListener) {
		this.owner = paramSuggestionSubmitListener;
	}

	final SuggestionSubmitListener owner;
}
