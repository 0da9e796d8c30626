package me.garsavio.Common.View;

import android.support.v4.view.ViewPager;

/**
 * Moves the page dots along with the pager and restarts the auto-advance timer on each new page,
 * so auto-scroll keeps going after the first step.
 */
class PagerPageChangeListener implements ViewPager.OnPageChangeListener {

	RotatableImagesPager pager;

	PagerPageChangeListener(RotatableImagesPager inPager) {
		this.pager = inPager;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Dots update first, then the timer restarts, so a manual swipe also waits a full delay
		// before the next automatic step.
		this.pager.onPageSelected(position);
		this.pager.startAutoScroll();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
