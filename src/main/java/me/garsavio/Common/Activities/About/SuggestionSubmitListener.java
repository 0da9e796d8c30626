/*
 * Sends the feedback form when Submit is tapped.
 */
package me.garsavio.Common.Activities.About;

import android.view.View;
import android.widget.TextView;

class SuggestionSubmitListener implements android.view.View.OnClickListener {
	@Override
	public void onClick(View v) {
		// Dialog 1 is shown before sending so SubmitResultCallback has it to dismiss. Content and
		// contact are trimmed, and the score and source are read from the activity at tap time.
		activity.showDialog(1);
		activity.getRequestManager().sendRequest(
			new SuggestionRequest(this, activity.satisfactionScore, this.contentView.getText().toString().trim(),
					this.contactView.getText().toString().trim(), activity.source, new SubmitResultCallback(this)));
	}

	SuggestionSubmitListener(SuggestionActivity activity, TextView content, TextView contact) {
		this.activity = activity;
		this.contentView = content;
		this.contactView = contact;
	}

	final SuggestionActivity activity;
	final TextView contentView;
	final TextView contactView;
}
