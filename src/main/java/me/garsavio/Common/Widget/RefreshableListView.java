/*
 * Tracks the pull-to-refresh gesture itself in onTouchEvent and drives load-more from onScroll and
 * the footer's click, reporting both to one LoadMoreListener. refreshState moves from NORMAL to
 * PULL or RELEASE while the finger drags, to REFRESHING on a release past the header height, and
 * back to NORMAL through onRefreshComplete; loadingMore is set by startLoadMore and cleared by
 * onLoadMoreComplete. Neither load starts while the other runs. The view is its own scroll
 * listener and forwards each event to the one a caller sets.
 */
package me.garsavio.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * 第0行固定是下拉头（不可点击，平时只有1像素高），所以点击的position比适配器中的位置大1；
 * getAdapter返回setAdapter设置的适配器本身，getItemAtPosition按适配器位置取数据。
 * 在顶部下拉超过下拉头高度后松开，调用LoadMoreListener.onRefresh，数据回来后调用onRefreshComplete；
 * 加载更多打开时列表底部有"点击加载更多"，点击或滚动到底部时调用onLoadMore，完成后调用onLoadMoreComplete。
 */
public class RefreshableListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Only STATE_REFRESHING blocks pulling and loading more; showRefreshState sets the arrow,
	 * spinner and label for each state.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	/**
	 * Row 0 of the list; the pull is shown by changing this row's height through its layout
	 * params.
	 */
	View headerView;
	// 下拉头完整显示时的高度，由RefreshableListViewLayoutListener在第一次布局后量出
	int headerHeight;
	private ImageView arrowView;
	private ProgressBar refreshProgress;
	private TextView refreshText;

	private View footerView;
	private ProgressBar footerProgress;
	private TextView footerText;
	/**
	 * Tracks whether footerView is in the list, so setLoadMoreEnabled adds or removes it at most
	 * once.
	 */
	private boolean footerAdded;

	private LoadMoreListener loadMoreListener;
	/**
	 * The caller's listener; this view registers itself with the superclass and forwards both
	 * callbacks here.
	 */
	private AbsListView.OnScrollListener scrollListener;
	private ListAdapter listAdapter;
	// Set while the list view itself counts its rows; getAdapter then answers the wrapping adapter.
	boolean countingRows;
	/**
	 * countEnd is registered before super.setAdapter and countStart after it; both leave the old
	 * adapter on each new setAdapter.
	 */
	private RefreshableListViewCountObserver countStart;
	private RefreshableListViewCountObserver countEnd;

	private boolean refreshEnabled;
	private boolean loadMoreEnabled;
	private boolean loadingMore;
	private int refreshState;
	/**
	 * Last state seen by onScrollStateChanged; onScroll uses it to tell user scrolls from layout
	 * passes.
	 */
	private int scrollState;

	/**
	 * Minimum downward drag, in pixels, before a touch counts as a pull rather than a tap or a
	 * scroll.
	 */
	private int touchSlop;
	private float downY;
	/**
	 * The header height is measured from here, not from downY, so the header grows from nothing
	 * instead of jumping by the slop.
	 */
	private float pullStartY;
	private boolean pulling;

	public RefreshableListView(Context context) {
		super(context);
		init(context);
	}

	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RefreshableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Refresh starts enabled and load-more disabled; the footer is built here but only added by
	 * setLoadMoreEnabled(true).
	 */
	private void init(Context context) {
		refreshEnabled = true;
		loadMoreEnabled = false;
		refreshState = STATE_NORMAL;
		scrollState = SCROLL_STATE_IDLE;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(LayoutRes.refreshable_list_header, this, false);
		arrowView = (ImageView) headerView.findViewById(ViewIds.refreshable_list_arrow);
		refreshProgress = (ProgressBar) headerView.findViewById(ViewIds.refreshable_list_progress);
		refreshText = (TextView) headerView.findViewById(ViewIds.refreshable_list_text);
		// measure(0, 0) passes unspecified specs and gives the header's natural height;
		// getFullHeaderHeight measures again while this reads 1 or less.
		headerView.measure(0, 0);
		headerHeight = headerView.getMeasuredHeight();
		setHeaderVisibleHeight(1);
		// Not selectable, so the header row cannot be clicked or selected.
		addHeaderView(headerView, null, false);
		showRefreshState(STATE_NORMAL);

		footerView = inflater.inflate(LayoutRes.load_more_view, this, false);
		footerProgress = (ProgressBar) footerView.findViewById(ViewIds.load_more_progressbar);
		footerText = (TextView) footerView.findViewById(ViewIds.load_more_textview);
		footerView.setOnClickListener(new RefreshableListViewClickListener(this));
		showLoadMoreIdle();

		// setAdapter tolerates these being null, as they are until this line runs.
		countStart = new RefreshableListViewCountObserver(this, true);
		countEnd = new RefreshableListViewCountObserver(this, false);

		// Calls the superclass because this class's setOnScrollListener only stores the caller's
		// listener.
		super.setOnScrollListener(this);
		getViewTreeObserver().addOnGlobalLayoutListener(new RefreshableListViewLayoutListener(this));
	}

	// ---------------------------------------------------------------- public API

	public void setOnRefreshListener(LoadMoreListener listener) {
		// Both gestures need it: with no listener, canPull and startLoadMore refuse to start.
		loadMoreListener = listener;
	}

	public void setRefreshEnabled(boolean enabled) {
		refreshEnabled = enabled;
	}

	/**
	 * Disabling does not clear loadingMore, so a started load still needs onLoadMoreComplete.
	 */
	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
		if (enabled && !footerAdded) {
			addFooterView(footerView, null, false);
			footerAdded = true;
		} else if (!enabled && footerAdded) {
			removeFooterView(footerView);
			footerAdded = false;
		}
	}

	/**
	 * The list view recounts its rows when a footer comes or goes after the adapter is set.
	 */
	@Override
	public void addFooterView(View v, Object data, boolean isSelectable) {
		// Cleared in finally, so an exception cannot leave getAdapter answering the wrapper.
		countingRows = true;
		try {
			super.addFooterView(v, data, isSelectable);
		} finally {
			countingRows = false;
		}
	}

	@Override
	public boolean removeFooterView(View v) {
		countingRows = true;
		try {
			return super.removeFooterView(v);
		} finally {
			countingRows = false;
		}
	}

	/**
	 * 刷新结束：下拉头收起。
	 */
	public void onRefreshComplete() {
		// Also used when a pull is released short of the threshold.
		showRefreshState(STATE_NORMAL);
		setHeaderVisibleHeight(1);
	}

	/**
	 * 加载更多结束：底部恢复"点击加载更多"。
	 */
	public void onLoadMoreComplete() {
		loadingMore = false;
		showLoadMoreIdle();
	}

	/**
	 * Calling it with no load running only resets the header and footer.
	 */
	public void finishLoading() {
		onRefreshComplete();
		onLoadMoreComplete();
	}

	public boolean isRefreshing() {
		return refreshState == STATE_REFRESHING;
	}

	public boolean isLoadingMore() {
		return loadingMore;
	}

	public boolean isLoading() {
		return isRefreshing() || isLoadingMore();
	}

	/**
	 * 列表停在最顶端：第一行可见并且没有向上滚出。
	 */
	public boolean isAtTop() {
		if (getFirstVisiblePosition() != 0) {
			return false;
		}
		// An empty list counts as at top; otherwise the first row must not start above the top
		// padding.
		return getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop();
	}

	/**
	 * The footer's click: loads the next page unless one is loading already.
	 */
	void handleClick() {
		startLoadMore();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Observers move from the old adapter to the new one, so only the current adapter is
		// watched.
		if (listAdapter != null && countStart != null) {
			listAdapter.unregisterDataSetObserver(countStart);
			listAdapter.unregisterDataSetObserver(countEnd);
		}
		listAdapter = adapter;
		if (adapter != null && countEnd != null) {
			adapter.registerDataSetObserver(countEnd);
		}
		super.setAdapter(adapter);
		if (adapter != null && countStart != null) {
			adapter.registerDataSetObserver(countStart);
		}
	}

	/**
	 * The adapter given to setAdapter, not the wrapper that holds the header and footer, so
	 * getItemAtPosition takes adapter positions; the list view's own recount sees the wrapper.
	 */
	@Override
	public ListAdapter getAdapter() {
		if (countingRows) {
			return super.getAdapter();
		}
		// Example: the header is row 0, so a tap on the third data row reports position 3, and the
		// click handler must pass position - 1 to getItemAtPosition.
		return listAdapter;
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		scrollListener = listener;
	}

	// ---------------------------------------------------------------- scrolling

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// Stored before forwarding, so the next onScroll already sees the new state.
		scrollState = state;
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, state);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only a scroll made by the user reaches the footer; layout passes report SCROLL_STATE_IDLE.
		if (loadMoreEnabled && footerAdded && scrollState != SCROLL_STATE_IDLE && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Example: 20 rows plus header and footer give totalItemCount 22; once first visible
			// 12 plus 10 visible reaches 22, loading starts.
			startLoadMore();
		}
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	private void startLoadMore() {
		// These guards make repeat calls harmless: onScroll fires many times while the footer
		// stays visible, and only the first call passes.
		if (!loadMoreEnabled || loadingMore || refreshState == STATE_REFRESHING || loadMoreListener == null) {
			return;
		}
		// With no data rows, neither a click nor a scroll starts loading.
		if (listAdapter == null || listAdapter.getCount() == 0) {
			return;
		}
		// Set before calling the listener, so a listener that calls onLoadMoreComplete at once
		// leaves the footer idle.
		loadingMore = true;
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText(StringResources.loading_more);
		loadMoreListener.onLoadMore();
	}

	private void showLoadMoreIdle() {
		footerProgress.setVisibility(View.GONE);
		footerText.setText(StringResources.click_load_more);
	}

	// ---------------------------------------------------------------- pulling

	private boolean canPull() {
		// A pull needs a listener to report to, no load of either kind running, and the list
		// scrolled fully to the top.
		return refreshEnabled && loadMoreListener != null && refreshState != STATE_REFRESHING && !loadingMore
				&& isAtTop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Every touch starts unpulled; a pull can only begin on a later MOVE.
			downY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// The slop counts the whole drag from ACTION_DOWN, and canPull is checked only once
			// the drag is long enough.
			if (!pulling && ev.getY() - downY > touchSlop && canPull()) {
				pulling = true;
				pullStartY = ev.getY();
				// The list stops tracking this touch, so no row is pressed or clicked by it.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (pulling) {
				// Half of the finger's way, as a resistance.
				int distance = (int) ((ev.getY() - pullStartY) / 2);
				// Example: 200 px of finger travel gives distance 100, which with an 80 px header
				// shows 100 px and picks STATE_RELEASE; dragging back above the start gives a
				// negative distance, held at the 1 px hidden height.
				setHeaderVisibleHeight(Math.max(1, distance));
				showRefreshState(distance >= getFullHeaderHeight() ? STATE_RELEASE : STATE_PULL);
				// Consumed, so the list does not scroll while the header is pulled.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A CANCEL from the parent ends the pull the same way as lifting the finger.
			if (pulling) {
				pulling = false;
				// The state last set during MOVE decides: past the header height it refreshes,
				// otherwise the header collapses.
				if (refreshState == STATE_RELEASE) {
					startRefresh();
				} else {
					onRefreshComplete();
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		showRefreshState(STATE_REFRESHING);
		// Held at full height until onRefreshComplete collapses it.
		setHeaderVisibleHeight(getFullHeaderHeight());
		loadMoreListener.onRefresh();
	}

	private int getFullHeaderHeight() {
		// A 0 or 1 pixel reading from init is measured again here, before it is used as the
		// threshold.
		if (headerHeight <= 1) {
			headerView.measure(0, 0);
			headerHeight = headerView.getMeasuredHeight();
		}
		return headerHeight;
	}

	/**
	 * The row's own height, set exactly; the content inside stays at the bottom. A height of 0
	 * would let the list measure the row at its full size, so 1 is the hidden height.
	 */
	private void setHeaderVisibleHeight(int height) {
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerView.getLayoutParams();
		if (params == null) {
			params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
		} else {
			params.height = height;
		}
		headerView.setLayoutParams(params);
	}

	private void showRefreshState(int state) {
		// Stored here, so the state and what the header shows never differ.
		refreshState = state;
		switch (state) {
		case STATE_NORMAL:
		case STATE_PULL:
			arrowView.setVisibility(View.VISIBLE);
			arrowView.setRotation(0);
			refreshProgress.setVisibility(View.GONE);
			refreshText.setText(StringResources.pull_to_refresh_pull_label);
			break;
		case STATE_RELEASE:
			arrowView.setVisibility(View.VISIBLE);
			// The turned arrow shows that letting go now refreshes.
			arrowView.setRotation(180);
			refreshProgress.setVisibility(View.GONE);
			refreshText.setText(StringResources.pull_to_refresh_release_label);
			break;
		case STATE_REFRESHING:
			arrowView.setVisibility(View.GONE);
			refreshProgress.setVisibility(View.VISIBLE);
			refreshText.setText(StringResources.pull_to_refresh_refreshing_label);
			break;
		}
	}
}
