/*
 * Handles a click on any CommitDialog choice by passing the view's tag to the dialog's callback,
 * then dismissing it.
 */
package me.garsavio.Common.dialog;

import android.view.View;

class CommitClickListener implements View.OnClickListener {
	final CommitDialog owner;

	CommitClickListener(CommitDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// The tag is the string CommitDialog set on the view: "n", "g" or "q".
		String tag = (String) view.getTag();
		if (this.owner.listener != null) {
			this.owner.listener.onResult(tag);
		}
		// Dismissal happens whether or not a callback is set.
		this.owner.dismiss();
	}

}
