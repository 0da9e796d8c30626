/*
 * Shared by all pager image views; each view's tag is the ImageTag set in the pager constructor,
 * and it goes to the callback when one is set.
 */
package me.garsavio.Common.View;

import android.view.View;

class PagerClickListener implements View.OnClickListener {

	RotatableImagesPager pager;
	
	PagerClickListener(RotatableImagesPager inPager) {
		this.pager = inPager;
	}
	
	@Override
	public void onClick(View v) {
		ImageTag imageTag = (ImageTag) v.getTag();
		if (pager.callback != null) {
			pager.callback.onImageClick(imageTag);
		}
	}
}
