/*
 * When the FAQ loading dialog is cancelled, dismisses dialog 1 and then closes FAQActivity.
 */
package me.garsavio.Common.Activities.About;

import android.content.DialogInterface;

class FaqCancelListener implements DialogInterface.OnCancelListener {
	FaqCancelListener(FAQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// dismissDialog throws IllegalArgumentException for an id never shown; swallowing it lets
		// finish() still run.
		try {
			activity.dismissDialog(1);
        } catch (IllegalArgumentException e) {

		}
		activity.finish();
	}

	final FAQActivity activity;
}
