package me.garsavio.Common.Widget;

import android.database.DataSetObserver;

/**
 * Two of these bracket the list view's own observer on the adapter: observers are told in the
 * reverse order of registration, so the one registered after the list view's sets the flag and the
 * one registered before clears it. While the flag is set the list view recounts its rows from the
 * adapter that holds the header and footer.
 */
class RefreshableListViewCountObserver extends DataSetObserver {
	/**
	 * The list view whose countingRows flag this observer writes; one instance holds true, the
	 * other false.
	 */
	final RefreshableListView listView;
	final boolean counting;

	RefreshableListViewCountObserver(RefreshableListView listView, boolean counting) {
		this.listView = listView;
		this.counting = counting;
	}

	@Override
	public void onChanged() {
		// Both callbacks write the same value, so a change and an invalidation bracket the list
		// view's observer alike.
		listView.countingRows = counting;
	}

	@Override
	public void onInvalidated() {
		listView.countingRows = counting;
	}
}
