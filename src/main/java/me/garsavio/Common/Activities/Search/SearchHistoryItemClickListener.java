/*
 * Returns the tapped search history entry to the caller under the extra key m7 with RESULT_OK
 * (-1), then closes the screen.
 */
package me.garsavio.Common.Activities.Search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final SearchHistoryActivity activity;

	SearchHistoryItemClickListener(SearchHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are offset by one from the history items.
		position -= 1;
		// Positions outside the history are ignored; for example, list position 0 becomes -1 and
		// does nothing.
		if ((position >= 0) && (position < this.activity.items.size())) {
			Intent intent = new Intent();
			intent.putExtra("m7", (String) this.activity.items.get(position));
			this.activity.setResult(-1, intent);
			this.activity.finish();
		}
		return;
	}
}
