/*
 * Shows the owning list's index bar on every fling, then returns the default fling result of
 * false, so the gesture is not consumed here.
 */
package me.garsavio.Common.Widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class IndexableListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    IndexableListViewGestureListener(IndexableListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float v, float v1) {
        listView.indexBar.show();
        return super.onFling(e1, e2, v, v1);
    }

    final IndexableListView listView;
}
