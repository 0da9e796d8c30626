/*
 * Switches a list screen, driven by LoadState, between the list and an empty panel that holds a
 * progress bar and a tip text. Both constructors look the views up by fixed ids, switch off list
 * indexing and put a click listener on the empty panel. That listener reads the state and
 * retryListener fields and retries only after an error. The setState and setStatus overloads all
 * end in setState(LoadState, String), which stores the state and then sets visibility.
 */
package me.garsavio.Common.View;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.garsavio.Common.Widget.IndexableListView;
import me.garsavio.resources.ViewIds;

public class ListStateController {

    /**
     * Package-private so the click listeners can read it. It starts as IDLE, though no view
     * changes until the first setState.
     */
    LoadState state = LoadState.IDLE;
    RetryListener retryListener;
    private IndexableListView listView;
    private View emptyView;
    private ProgressBar progressBar;
    private TextView tipView;

    public ListStateController(Activity inActivity, RetryListener inListener) {

        // All four ids must exist in the layout; the list and empty views are used right away.
        this.listView = (IndexableListView) inActivity.findViewById(ViewIds.list_view);

        this.listView.setIndexableEnabled(false);

        this.emptyView = inActivity.findViewById(ViewIds.empty_view);
        this.progressBar = (ProgressBar) inActivity.findViewById(ViewIds.loading_progress);
        this.tipView = (TextView) inActivity.findViewById(ViewIds.loading_tip);

        this.retryListener = inListener;
        this.emptyView.setOnClickListener(new ListRetryClickListener(this));

    }

    /**
     * Same as the Activity constructor, except that the lookups start from inBaseView.
     */
    public ListStateController(View inBaseView, RetryListener inListener) {

        this.listView = (IndexableListView) inBaseView.findViewById(ViewIds.list_view);

        this.listView.setIndexableEnabled(false);

        this.emptyView = inBaseView.findViewById(ViewIds.empty_view);
        this.progressBar = (ProgressBar) inBaseView.findViewById(ViewIds.loading_progress);
        this.tipView = (TextView) inBaseView.findViewById(ViewIds.loading_tip);

        this.retryListener = inListener;
        this.emptyView.setOnClickListener(new ListEmptyClickListener(this));
    }

    public IndexableListView getListView() {
        return this.listView;
    }

    public void setState(LoadState inState) {

        // With no message, the tip text is set to null in every state except IDLE.
        this.setState(inState, (String) null);
    }

    public void setState(LoadState inState, int inResId) {

        this.setState(inState, this.listView.getContext().getString(inResId));
    }

    public void setState(LoadState inState, String message) {

        this.state = inState;

        // IDLE touches neither the progress bar nor the tip text, so they keep whatever the last
        // state left.
        if (inState == LoadState.IDLE) {

            this.listView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        } else if (inState == LoadState.EMPTY) {
            this.listView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);

            this.progressBar.setVisibility(View.GONE);
            this.tipView.setText(message);

        } else if (inState == LoadState.LOADING) {
            this.listView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);

            this.progressBar.setVisibility(View.VISIBLE);
            this.tipView.setText(message);

        } else if (inState == LoadState.ERROR) {

            this.listView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);

            this.progressBar.setVisibility(View.GONE);
            this.tipView.setText(message);

        } else if (inState == LoadState.REFRESH) {
            // REFRESH keeps the list showing and makes the progress bar visible, unlike LOADING,
            // which swaps the list for the empty panel.
            this.listView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);

            this.progressBar.setVisibility(View.VISIBLE);
            this.tipView.setText(message);
        }
    }

    /**
     * Same as setState(LoadState), under the name some screens call it by.
     */
    public void setStatus(LoadState inState) {
        this.setState(inState);
    }

    /**
     * Same as setState(LoadState, int).
     */
    public void setStatus(LoadState inState, int inResId) {
        this.setState(inState, inResId);
    }

    /**
     * Shows or hides the list and the empty panel together and leaves the state as it is, so the
     * next matched setState overrides this.
     */
    public void setContentVisible(boolean inVisible) {
        if (inVisible) {
            this.listView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.listView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
        }
    }

}
