/*
 * Moves the tab cursor under the newly selected page of the three, and builds the problem and
 * nearby pages the first time each is selected. The cursor starts under the middle tab, so its x
 * translation is -tabWidth, 0 or +tabWidth for pages 0, 1 and 2. The listener reads and writes the
 * activity's currentPage, problemsLoaded and nearbyLoaded fields, and ends by showing the tab bar
 * again.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import me.garsavio.Common.util.DeviceInfo;

/**
 * 翻页动画实现。
 */
public class DiseaseDetailActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    final DiseaseDetailActivity activity;
    int tabWidth;
    int negTabWidth;

    public DiseaseDetailActivity$MyOnPageChangeListener(DiseaseDetailActivity activity) {
        this.activity = activity;

        // Each tab is a third of the screen; on a 1080-pixel-wide screen tabWidth is 360, so the
        // cursor offsets are -360, 0 and 360.
        tabWidth = DeviceInfo.getInstance(this.activity).getScreenWidth() / 3;
        negTabWidth = tabWidth * -1;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int arg0) {
        Animation animation = null;
        // Each animation runs from the old page's offset to the new one, so currentPage must still
        // hold the previous page here; it is updated only after this switch.
        switch (arg0) {
            case 0:
                if (activity.currentPage == 1) {
                    animation = new TranslateAnimation(0.0F, negTabWidth, 0.0F, 0.0F);
                } else if (activity.currentPage == 2) {
                    animation = new TranslateAnimation(tabWidth, negTabWidth, 0.0F, 0.0F);
                }
                break;

            case 1:
                if (activity.currentPage == 0) {
                    animation = new TranslateAnimation(negTabWidth, 0.0F, 0.0F, 0.0F);
                } else if (activity.currentPage == 2) {
                    animation = new TranslateAnimation(tabWidth, 0.0F, 0.0F, 0.0F);
                }
                break;

            case 2:
                if (activity.currentPage == 0) {
                    animation = new TranslateAnimation(negTabWidth, tabWidth, 0.0F, 0.0F);
                } else if (activity.currentPage == 1) {
                    animation = new TranslateAnimation(0.0F, tabWidth, 0.0F, 0.0F);
                }
                break;
        }
        activity.currentPage = arg0;
        // setFillAfter keeps the cursor at its end position after the 300 ms animation instead of
        // snapping back.
        animation.setFillAfter(true);
        animation.setDuration(300L);
        activity.cursorImage.startAnimation(animation);
        // The flags make initProblems and setupNearby run at most once per activity, the first
        // time their page is selected.
        if (!activity.problemsLoaded && activity.currentPage == 0) {
            activity.problemsLoaded = true;
            activity.initProblems();
        }
        if (!activity.nearbyLoaded && activity.currentPage == 2) {
            activity.nearbyLoaded = true;
            activity.setupNearby();
        }

        activity.showTabs();
    }
}
