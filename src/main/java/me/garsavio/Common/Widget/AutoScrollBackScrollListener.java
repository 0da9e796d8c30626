/*
 * Watches the list's scrolling and decides when to trigger the automatic scroll-back. It hides the
 * floating view while the first item is visible and shows it otherwise. When the list is pulled
 * downward far enough at the top, it sends a delayed message to the shared scrollHandler. The
 * scrolledBack flag set by the scroll task stops repeated triggers until a new scroll gesture
 * clears it.
 */
package me.garsavio.Common.Widget;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class AutoScrollBackScrollListener implements AbsListView.OnScrollListener {
    final AutoScrollBackListView listView;
    private int initialFlag;
    private int previousTop;

    AutoScrollBackScrollListener(AutoScrollBackListView view) {
        listView = view;
        initialFlag = 0;
        previousTop = 0;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listView.floatingView != null) {
            int childTop;
            // Measures the second child's top. With fewer than two children on screen the top
            // counts as 0.
            if (listView.getChildAt(1) == null) {
                childTop = 0;
            } else {
                childTop = listView.getChildAt(1).getTop();
            }

            Log.d("top-previous_top:", String.valueOf(previousTop) + "\t" + String.valueOf(childTop));

            if (firstVisibleItem == 0) {
                listView.floatingView.setVisibility(View.GONE);
                // Fires only on a downward pull, where the top grew since the last callback, and
                // only while no scroll-back has happened for this gesture.
                if (!listView.scrolledBack && initialFlag == 0 && childTop > previousTop) {
                    Log.d("top-mInitialHeight:", String.valueOf(childTop) + "\t" + String.valueOf(listView.initialHeight));
                    if (childTop >= listView.initialHeight) {
                        // arg1 of 200 becomes the handler's postDelayed delay in milliseconds.
                        listView.scrollHandler.sendMessage(listView.scrollHandler.obtainMessage(25, 200, 0, this));
                    }
                }
            } else {
                listView.floatingView.setVisibility(View.VISIBLE);
            }

            // Stored so the next callback can tell which way the list moved.
            previousTop = childTop;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any non-idle state, touch or fling, re-arms the trigger for the next pull.
        if (scrollState != SCROLL_STATE_IDLE) {
            listView.scrolledBack = false;
        }
    }
}
