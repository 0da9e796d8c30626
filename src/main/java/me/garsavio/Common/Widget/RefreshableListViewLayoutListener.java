/*
 * On the first global layout, measures the header and stores its height on the list, then
 * unregisters itself so it runs only once.
 */
package me.garsavio.Common.Widget;

import android.view.ViewTreeObserver;

class RefreshableListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    RefreshableListViewLayoutListener(RefreshableListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        // measure(0, 0) passes UNSPECIFIED specs, which gives the header's natural height.
        listView.headerView.measure(0, 0);
        listView.headerHeight = listView.headerView.getMeasuredHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    final RefreshableListView listView;
}
