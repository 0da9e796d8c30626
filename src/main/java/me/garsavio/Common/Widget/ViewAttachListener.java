package me.garsavio.Common.Widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * A scroll listener that is also told when a view has been attached.
 */
public interface ViewAttachListener extends AbsListView.OnScrollListener {

    public void onViewAttached(View view);

}
