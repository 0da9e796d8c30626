/*
 * Shows a list of ImageTag items as a ViewPager of WebImageViews, with a row of dot indicators and
 * optional auto-advance. The constructor builds one image view per item, tags each with its item,
 * gives them one shared click listener, wraps them in ViewPagerAdapter and sets up the dots.
 * Auto-advance posts PagerAutoScrollRunnable on a Handler after 3000 ms. The runnable reads
 * currentIndex and calls setCurrentPage, while onPageSelected keeps currentIndex and the dots in
 * step.
 */
package me.garsavio.Common.View;

import android.app.Activity;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.Widget.WebImageView;

public class RotatableImagesPager {

	private final int delayMillis = 3000;
	/**
	 * Raw list whose elements must all be ImageTag; its size bounds the page indices and the dots.
	 */
	List items;
	private Activity activity;
	private ViewPager viewPager;
	private List dotViews;
	private Handler handler;
	private ViewPagerAdapter adapter;
	private Runnable autoScrollRunnable;
	/**
	 * Field initializers run before the constructor body, so both listeners exist by the time the
	 * views are wired.
	 */
	private View.OnClickListener clickListener = new PagerClickListener(this);
	private boolean autoScroll = false;
	private ViewPager.OnPageChangeListener pageChangeListener = new PagerPageChangeListener(this);
	OnImageClickListener callback;
	int currentIndex;

	public RotatableImagesPager(Activity inActivity, List inItems, int viewPagerId, int dotViewGroupId, OnImageClickListener inCallback) {
		this.viewPager = (ViewPager) inActivity.findViewById(viewPagerId);

		this.items = inItems;
		this.activity = inActivity;
		this.callback = inCallback;
		List views = new ArrayList();

		// One LayoutParams instance is shared by every image view.
		LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < this.items.size(); i++) {
			WebImageView imageView = new WebImageView(this.activity);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			ImageTag imageTag = (ImageTag) this.items.get(i);
			imageView.setLayoutParams(rlp);
			imageView.setImageURL(imageTag.getImageUrl(), this.activity);
			imageView.setTag(imageTag);
			imageView.setOnClickListener(this.clickListener);

			views.add(imageView);
		}
		this.adapter = new ViewPagerAdapter(views);
		viewPager.setAdapter(this.adapter);
		viewPager.setOnPageChangeListener(this.pageChangeListener);

		this.initDots(dotViewGroupId);

		this.handler = new Handler();
		this.autoScrollRunnable = new PagerAutoScrollRunnable(this);
	}

	private void stopAutoScroll() {

		this.handler.removeCallbacks(this.autoScrollRunnable);
	}

	final void startAutoScroll() {

		// Does nothing with one item or none. Removing before posting keeps at most one advance
		// pending.
		if (this.autoScroll && this.items.size() > 1) {

			this.handler.removeCallbacks(this.autoScrollRunnable);
			this.handler.postDelayed(this.autoScrollRunnable, this.delayMillis);
		}

	}

	private void initDots(int dotViewGroupId) {

		LinearLayout mDotLayout = (LinearLayout) this.activity.findViewById(dotViewGroupId);

		if (this.items.size() > 1) {

			mDotLayout.setVisibility(View.VISIBLE);

			this.dotViews = new ArrayList();

			// Uses the dot views already in the layout. Example: five children and three items
			// leave dots 0 to 2 visible and hide 3 and 4. With more items than children, only the
			// first items get dots.
			for (int i = 0; i < mDotLayout.getChildCount(); i++) {
				ImageView dotImageView = (ImageView) mDotLayout.getChildAt(i);
				if (i >= this.items.size()) {
					dotImageView.setVisibility(View.GONE);
				} else {
					dotImageView.setEnabled(true);
					dotImageView.setTag(Integer.valueOf(i));
					dotImageView.setVisibility(View.VISIBLE);

					this.dotViews.add(dotImageView);
				}
			}

			this.currentIndex = 0;
			// The disabled dot marks the current page.
			if (this.dotViews.size() > 0) {
				((ImageView) this.dotViews.get(this.currentIndex)).setEnabled(false);
			}

		} else {
			// INVISIBLE rather than GONE keeps the dot row's space.
			mDotLayout.setVisibility(View.INVISIBLE);

		}
	}

	protected void onPageSelected(int position) {

		// Disables the new page's dot and re-enables the old one; a repeated or out-of-range
		// position changes nothing.
		if (position >= 0 && position < this.dotViews.size() && this.currentIndex != position) {

			((ImageView) this.dotViews.get(position)).setEnabled(false);
			((ImageView) this.dotViews.get(this.currentIndex)).setEnabled(true);
			this.currentIndex = position;
		}
	}

	public void setAutoScroll(boolean inAutoScroll) {

		// Acts only on a change; turning auto-scroll on schedules the first advance 3000 ms later.
		if (inAutoScroll != this.autoScroll) {

			this.autoScroll = inAutoScroll;

			if (this.autoScroll) {
				this.startAutoScroll();
			} else {
				this.stopAutoScroll();
			}
		}
	}

	protected void setCurrentPage(int index) {

		// Out-of-range indices are ignored.
		if (index >= 0 && index < this.items.size()) {
			this.viewPager.setCurrentItem(index);
		}
	}

	/**
	 * Adapter over the prebuilt image views; pages are never recreated, only attached to and
	 * detached from the container.
	 */
	public static class ViewPagerAdapter extends PagerAdapter {

		private List views;

		public ViewPagerAdapter(List inViews) {

			super();
			this.views = inViews;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {

			((ViewPager) container).removeView((View) this.views.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return this.views != null ? this.views.size() : 0;
		}

		@Override
		public Object instantiateItem(View container, int position) {

			((ViewPager) container).addView((View) this.views.get(position), 0);
			// The view itself serves as the page key, which isViewFromObject compares by identity.
			return this.views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, so restoreState has nothing to apply.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}
}
