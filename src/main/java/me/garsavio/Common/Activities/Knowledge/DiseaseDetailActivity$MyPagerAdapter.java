/*
 * Pager adapter over a fixed list of pre-inflated page views. instantiateItem adds the view for a
 * position to the ViewPager and returns that view itself as the page key, and destroyItem removes
 * it again. Because the key is the view, isViewFromObject is an identity comparison.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Tab页面的adapter，用来做翻页。
 */
public class DiseaseDetailActivity$MyPagerAdapter extends PagerAdapter {
    public List views;
    final DiseaseDetailActivity activity;

    public DiseaseDetailActivity$MyPagerAdapter(DiseaseDetailActivity activity, List views) {
        this.activity = activity;
        this.views = views;
    }

    public void destroyItem(View view, int position, Object arg2) {
        ((ViewPager) view).removeView((View) this.views.get(position));
    }

    public void finishUpdate(View view) {
    }

    public int getCount() {
        return this.views.size();
    }

    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView((View) this.views.get(position), 0);
        return this.views.get(position);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    public Parcelable saveState() {
        // No state is saved, which is why restoreState ignores its arguments.
        return null;
    }

    public void startUpdate(View view) {
    }
}
