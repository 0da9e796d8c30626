/*
 * Switches a screen between its refreshable list and an empty view, with a progress bar and tip
 * text, according to a LoadState. Views are found by fixed ids in an activity or container view. A
 * retry listener on the empty view reads the last applied state, so taps retry only after ERROR.
 * The many setState and getList variants all end in applyState or getListView.
 */
package me.garsavio.Common.View;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.garsavio.R;
import me.garsavio.Common.Widget.LoadMoreListener;
import me.garsavio.Common.Widget.RefreshableListView;

public class StateView {

	private ProgressBar loadingProgress;
	private TextView loadingTip;
	private View emptyView;
	private RefreshableListView listView;

	/**
	 * Read by the retry click listeners; only applyState changes it.
	 */
	LoadState state = LoadState.IDLE;

	RetryListener retryListener;

	public StateView(Activity activity, RetryListener listener) {
		// With no LoadMoreListener, null is passed on to setOnRefreshListener.
		this(activity, listener, null);
	}

	public StateView(Activity activity, RetryListener listener, LoadMoreListener loadMoreListener) {
		listView = (RefreshableListView) activity.findViewById(R.id.list_view);
		listView.setOnRefreshListener(loadMoreListener);
		emptyView = activity.findViewById(R.id.empty_view);
		loadingProgress = (ProgressBar) activity.findViewById(R.id.loading_progress);
		loadingTip = (TextView) activity.findViewById(R.id.loading_tip);
		retryListener = listener;

		// The activity and view constructors install equivalent retry listeners,
		// RetryClickListener here and ViewRetryClickListener below.
		emptyView.setOnClickListener(new RetryClickListener(this));
	}

	public StateView(View containerView, RetryListener listener) {
		this(containerView, listener, null);
	}

	public StateView(View containerView, RetryListener listener, LoadMoreListener loadMoreListener) {
		listView = (RefreshableListView) containerView.findViewById(R.id.list_view);
		listView.setOnRefreshListener(loadMoreListener);
		emptyView = containerView.findViewById(R.id.empty_view);
		loadingProgress = (ProgressBar) containerView.findViewById(R.id.loading_progress);
		loadingTip = (TextView) containerView.findViewById(R.id.loading_tip);
		retryListener = listener;

		emptyView.setOnClickListener(new ViewRetryClickListener(this));
	}

	public RefreshableListView getListView() {
		return listView;
	}

	public void setState(LoadState stateValue) {
		// Null text: states other than IDLE set the tip to null, which TextView shows as empty.
		applyState(stateValue, null);
	}

	public void setStateRes(LoadState stateValue, int textRes) {
		// Resolves the string through the list view's context, so the list view must have been
		// found.
		applyState(stateValue, listView.getContext().getString(textRes));
	}

	/**
	 * Same as setStateRes; a text resource id as second argument.
	 */
	public void setState(LoadState stateValue, int textRes) {
		setStateRes(stateValue, textRes);
	}

	/*
	 * The screens call the state setters and the list getter under several names; each of these
	 * forwards to the method above it was written for.
	 */
	public void setStatus(LoadState stateValue) {
		setState(stateValue);
	}

	public void setStatus(LoadState stateValue, int textRes) {
		setStateRes(stateValue, textRes);
	}

	public void setStatus(LoadState stateValue, String text) {
		applyState(stateValue, text);
	}

	public void setLoadState(LoadState stateValue) {
		setState(stateValue);
	}

	public void showStatus(LoadState stateValue, int textRes) {
		setStateRes(stateValue, textRes);
	}

	public void showLoadStateMessage(LoadState stateValue, int textRes) {
		setStateRes(stateValue, textRes);
	}

	public void setStatusMessage(LoadState stateValue, int textRes) {
		setStateRes(stateValue, textRes);
	}

	public RefreshableListView getListViewInternal() {
		return getListView();
	}

	public RefreshableListView getRefreshListView() {
		return getListView();
	}

	public RefreshableListView getRefreshableView() {
		return getListView();
	}

	public void applyState(LoadState stateValue, String text) {
		// Recorded first so a tap on the empty view sees the new state.
		this.state = stateValue;
		// IDLE touches only the list and empty view, leaving the progress bar and tip as the last
		// state set them.
		if (stateValue == LoadState.IDLE) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else if (stateValue == LoadState.EMPTY) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			loadingProgress.setVisibility(View.GONE);
			loadingTip.setText(text);
		} else if (stateValue == LoadState.LOADING) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			loadingProgress.setVisibility(View.VISIBLE);
			loadingTip.setText(text);
		} else if (stateValue == LoadState.ERROR) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			loadingProgress.setVisibility(View.GONE);
			loadingTip.setText(text);
		} else if (stateValue == LoadState.REFRESH) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			loadingProgress.setVisibility(View.VISIBLE);
			loadingTip.setText(text);
		}
	}
}
