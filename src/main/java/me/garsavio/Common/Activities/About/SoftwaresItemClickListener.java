/*
 * Opens the tapped recommended app's URL with an ACTION_VIEW intent.
 */
package me.garsavio.Common.Activities.About;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.api.RecommendApp;

class SoftwaresItemClickListener implements AdapterView.OnItemClickListener {
	SoftwaresItemClickListener(SoftwaresActivity o) {
		this.activity = o;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's adapter is the SoftwaresAdapter installed by SoftwaresLoadCallback.
		SoftwaresAdapter adapter = (SoftwaresAdapter) parent.getAdapter();
		RecommendApp app = (RecommendApp) adapter.getItem(position);
		// The URL is trimmed before parsing. Any exception is swallowed, such as a null url or an
		// ActivityNotFoundException from startActivity, so the tap simply does nothing.
		try {
			Uri uri = Uri.parse(app.url.trim());
			Intent intent = new Intent(
					"android.intent.action.VIEW",
					uri);
			activity.startActivity(intent);
		} catch (Exception exception) {
		}
	}

	final SoftwaresActivity activity;
}
