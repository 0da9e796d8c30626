/*
 * Opens a post tapped in the problem detail list through the activity's openPost.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.ProblemPost;

class ProblemItemClickListener implements AdapterView.OnItemClickListener{

	final ProblemDetailActivity361 activity;

	ProblemItemClickListener(final ProblemDetailActivity361 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// One is subtracted before the lookup, so position 1 maps to item 0; the instanceof check
		// ignores anything that is not a ProblemPost.
		Object obj = parent.getItemAtPosition(position - 1);

		if (obj != null && obj instanceof ProblemPost) {
			this.activity.openPost((ProblemPost) obj);
		}
	}

}
