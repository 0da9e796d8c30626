/*
 * Expands the collapsed post list when its action fires: it clears the loader's collapsed flag and
 * then notifies the adapter currently set on the list view, cast to BaseAdapter, so the rows are
 * rebuilt.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.BaseAdapter;

import me.garsavio.Common.adapter.ActionCallback;
import me.garsavio.Common.adapter.ProblemPostWithStatusAdapter;

class ProblemListRefreshCallback implements ActionCallback {
	final ProblemDetailActivity361 activity;
	final ProblemPostWithStatusAdapter loader;

	ProblemListRefreshCallback(final ProblemDetailActivity361 activity,
			final ProblemPostWithStatusAdapter loader) {
		this.activity = activity;
		this.loader = loader;
	}

	@Override
	public void onAction() {
		loader.setCollapsed(false);
		((BaseAdapter) this.activity.refreshView.getListView().getAdapter())
				.notifyDataSetChanged();
	}

}
