/*
 * Makes the title bar back button act like the system back key on the search history screen.
 */
package me.garsavio.Common.Activities.Search;

import android.view.View;

class SearchHistoryBackListener implements View.OnClickListener {
	final SearchHistoryActivity activity;

	SearchHistoryBackListener(SearchHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
