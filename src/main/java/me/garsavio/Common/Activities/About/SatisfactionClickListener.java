/*
 * Opens the satisfaction score screen for result on behalf of SuggestionActivity.
 */
package me.garsavio.Common.Activities.About;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class SatisfactionClickListener implements View.OnClickListener {
	SatisfactionClickListener(SuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 33328 is 0x8230, the request code that SuggestionActivity.onActivityResult checks before
		// it reads the score.
		Router.openForResult(activity, "garsavio://usercenter/satisfaction/", 33328, new Object[0]);
	}

	final SuggestionActivity activity;
}
