/*
 * An OnCancelListener whose onCancel does nothing, so cancelling a dialog it is set on leaves the
 * activity unchanged.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

class DialogCancelNoOpListener implements DialogInterface.OnCancelListener{

	final ProblemDetailActivity361 activity;

	DialogCancelNoOpListener(final ProblemDetailActivity361 activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// do nothing
	}

}
