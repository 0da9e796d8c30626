package me.garsavio.Common.Widget;

import android.view.View;

/**
 * Forwards every click on the view it is attached to to RefreshableListView.handleClick, so the
 * click logic stays in the list class.
 */
class RefreshableListViewClickListener implements View.OnClickListener {
    RefreshableListViewClickListener(RefreshableListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.handleClick();
    }

    final RefreshableListView listView;
}
