/*
 * Closes the given dialog by cancelling it when its view is clicked, so that dialog's
 * OnCancelListener, if it has one, also runs.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener2 implements View.OnClickListener{

	final ProblemDetailActivity361 activity;
	final Dialog dialog;

	DialogDismissClickListener2(final ProblemDetailActivity361 activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.cancel();
	}
}
