/*
 * Turns the tapped row into a score and finishes SatisfactionActivity with it.
 */
package me.garsavio.Common.Activities.About;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SatisfactionItemClickListener implements AdapterView.OnItemClickListener {
	SatisfactionItemClickListener(SatisfactionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The score is 10 - position under key k0, so position 0 gives 10 and position 10 gives 0.
		intent.putExtra("k0", (10 - position));
		// -1 is RESULT_OK, the only result code for which SuggestionActivity reads the score.
		activity.setResult(-1, intent);
		activity.finish();
	}

	final SatisfactionActivity activity;
}
