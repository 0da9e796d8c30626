/*
 * Runs the first-run guide. Four drawable images are decoded at reduced size into ImageViews and
 * paged through a ViewPager, with a row of dot views marking the current page. Tapping an image
 * moves to the next page through GuidePageClickListener, and the last image leads to the main
 * page. currentPage and dotViews are shared by initDots, updateDots and the page-change callback,
 * so initDots must run before any page is selected.
 */
package me.garsavio.Common.Activities.Guide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.cache.PushSettings;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class StartGuideActivity extends CYDoctorActivity
        implements OnPageChangeListener, OnClickListener {
    /**
     * The length of this array sets the page count and how many dots are read from the layout, so
     * the dots container needs at least that many children.
     */
    static final int[] guideImageIds = {DrawableIds.start_guide_0, DrawableIds.start_guide_1, DrawableIds.start_guide_2, DrawableIds.start_guide_3};
    private int currentPage;
    private ImageView[] dotViews;
    private ViewPager pager;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Each prebuilt view is its own page key, so isViewFromObject compares identity and
     * instantiateItem returns the same view it adds.
     */
    public static class ViewPagerAdapter extends PagerAdapter {
        private List pageViews;

        public ViewPagerAdapter(List list) {
            this.pageViews = list;
        }

        @Override
        public void destroyItem(View view, int i, Object obj) {
            ((ViewPager) view).removeView((View) this.pageViews.get(i));
        }

        @Override
        public void finishUpdate(View view) {
        }

        @Override
        public int getCount() {
            return this.pageViews != null ? this.pageViews.size() : 0;
        }

        @Override
        public Object instantiateItem(View view, int i) {
            ((ViewPager) view).addView((View) this.pageViews.get(i), 0);
            return this.pageViews.get(i);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View view) {
        }
    }

    /**
     * Chooses inSampleSize from bounds already decoded into options: 1 when the image fits within
     * i by i2, otherwise a rounded ratio of one side. A 1080 by 1920 image against 720 by 1280 is
     * taller than wide, so it gives round(1080/720) = round(1.5) = 2.
     */
    public static int calculateInSampleSize(Options options, int i, int i2) {
        int i3 = options.outHeight;
        int i4 = options.outWidth;
        int round = 1;
        if (i3 > i2 || i4 > i) {
            if (i4 > i3) {
                round = Math.round(((float) i3) / ((float) i2));
            } else {
                round = Math.round(((float) i4) / ((float) i));
            }
        }
        return round;
    }

    /**
     * The first pass, with inJustDecodeBounds set, only fills outWidth and outHeight so the sample
     * size can be chosen. The second pass decodes pixels at that size in RGB_565.
     */
    public static Bitmap decodeSampledBitmap(Resources resources, int i, int i2, int i3, int i4) {
        Options options = new Options();
        options.inPreferredConfig = Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, i, options);
        options.inSampleSize = calculateInSampleSize(options, i2, i3);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, i, options);
    }

    /**
     * Out-of-range indexes are ignored, and the pager stays where it is.
     */
    void showPage(int i) {
        if (i >= 0 && i < guideImageIds.length) {
            this.pager.setCurrentItem(i);
        }
    }

    /**
     * Moves the disabled dot from currentPage to i, and a repeated or out-of-range index does
     * nothing. This lets onPageSelected and GuidePageClickListener both report the same page while
     * exactly one dot stays disabled.
     */
    final void updateDots(int i) {
        if (i >= 0 && i < guideImageIds.length && this.currentPage != i) {
            this.dotViews[i].setEnabled(false);
            this.dotViews[this.currentPage].setEnabled(true);
            this.currentPage = i;
        }
    }

    /**
     * Takes the first guideImageIds.length children of the dots layout and tags each with its
     * index. Dot 0 starts disabled to match page 0.
     */
    private void initDots() {
        LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds.dots);
        this.dotViews = new ImageView[guideImageIds.length];
        for (int i = 0; i < guideImageIds.length; i++) {
            this.dotViews[i] = (ImageView) linearLayout.getChildAt(i);
            this.dotViews[i].setEnabled(true);
            this.dotViews[i].setOnClickListener(this);
            this.dotViews[i].setTag(Integer.valueOf(i));
            this.dotViews[i].setVisibility(8);
        }
        this.currentPage = 0;
        this.dotViews[this.currentPage].setEnabled(false);
    }

    /**
     * Back clears the first-installed setting again and opens the main page with the same flags as
     * the last guide page.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PushSettings.getInstance(this).setFirstInstalled(false);
        Router.openWithFlags(this, "garsavio://main/", 67108864);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window flags and the feature request come before setContentView, because Android
        // rejects feature requests once content is set.
        getWindow().setFlags(1024, 1024);
        requestWindowFeature(1);
        setContentView(LayoutRes.start_guide_view);
        // Clearing the setting on creation means the guide counts as seen even if it is left
        // early.
        PushSettings.getInstance(this).setFirstInstalled(false);
        List arrayList = new ArrayList();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        OnClickListener guidePageClickListener = new GuidePageClickListener(this);
        for (int i = 0; i < guideImageIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams);
            int i2 = 0;
            if (defaultDisplay.getWidth() > 640) {
                i2 = 2;
            }
            // Every page bitmap is decoded up front and held in its view, so all of them stay in
            // memory together.
            imageView.setImageBitmap(decodeSampledBitmap(getResources(), guideImageIds[i], defaultDisplay.getWidth(), defaultDisplay.getHeight(), i2));
            imageView.setScaleType(ScaleType.CENTER_CROP);
            imageView.setTag(Integer.valueOf(i));
            imageView.setOnClickListener(guidePageClickListener);
            arrayList.add(imageView);
        }
        this.pager = (ViewPager) findViewById(ViewIds.vPager);
        this.pagerAdapter = new ViewPagerAdapter(arrayList);
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.setOnPageChangeListener(this);
        initDots();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the dots in step when the user swipes between pages.
        updateDots(i);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
