/*
 * Cancels the given dialog when its view is clicked, which also runs any OnCancelListener
 * registered on that dialog.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener2 implements View.OnClickListener{

	final ProblemDetailActivity361 activity;
	final Dialog dialog;

	DialogCancelClickListener2(final ProblemDetailActivity361 activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.cancel();
	}
}
