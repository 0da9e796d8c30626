package me.garsavio.Common.Activities.Clinic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.Data.ClinicInfo;
import me.garsavio.Common.Data.TagKeywords;
import me.garsavio.Common.adapter.ClinicProblemAdapter;
import me.garsavio.Common.api.ClinicProblemSearchRequest;
import me.garsavio.Common.cache.DailyRequestCache;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

/**
 * 诊所问答列表：一个诊所的问题，可按诊所的标签关键词筛选；列表向下翻过第一行时收起标签栏，
 * 翻到底加载下一页时再展开。
 * The QDHealth app opens its own ClinicProblemsActivity (problems with the clinic's doctors) for
 * the clinic problems route, so this one carries no route of its own.
 */
public class ClinicProblemsActivity extends RefreshableNLoadMoreListActivity {
    /**
     * Read from extra f2; 0 if the extra is missing.
     */
    int clinicId;
    String clinicName;
    /** One view per tag keyword, the first being all problems; the selected one is disabled. */
    TextView[] filterViews = new TextView[0];
    /** The keywords of the tag the problems are filtered by; empty for all of them. */
    String filterTag = "";
    private View tagBar;

    /**
     * The filter keywords go with every page request, so later pages keep the same filter.
     */
    @Override
    protected ApiRequest buildRequest(int start, int count) {
        // Sort 4 as on the doctor recommends screen's problems list.
        return new ClinicProblemSearchRequest(String.valueOf(clinicId), start, count, 4, filterTag,
                createCallback(start));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The intent must carry extras, because getExtras() returns null without them and the next
        // line would throw.
        Bundle extras = intent.getExtras();
        clinicId = extras.getInt("f2");
        clinicName = extras.getString("f3");
    }

    @Override
    protected int getListLayoutId() {
        return LayoutRes.activity_clinic_problems;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ClinicProblemAdapter(this);
    }

    @Override
    protected void applyInjections() {
        super.applyInjections();
        getTitleBar().setTitle(clinicName + "\u8bca\u6240");
        // This scroll listener calls onListScrolled and onListScrolledWhileLoading below.
        refreshView.getListView().setOnScrollListener(new ProblemsScrollListener(this));
        tagBar = findViewById(ViewIds.tab_layout);
        // The clinic's tag keywords come with the daily request's clinic list.
        ClinicInfo clinicInfo = DailyRequestCache.getInstance().getClinicById(clinicId);
        // A clinic missing from the daily cache is treated like a clinic without tags.
        ArrayList tags = clinicInfo == null ? null : clinicInfo.getTagKeywordsList();
        // With no tags the bar is hidden and filterViews stays empty, which makes both scroll
        // handlers do nothing.
        if (tags == null || tags.size() == 0) {
            tagBar.setVisibility(View.GONE);
            return;
        }
        LinearLayout bar = (LinearLayout) tagBar;
        // Clears whatever the bar already holds before rebuilding it.
        bar.removeAllViews();
        // One extra slot for the all-problems view at index 0; e.g. 3 tags give 4 views, with tags
        // 0..2 shown in views 1..3.
        filterViews = new TextView[tags.size() + 1];
        FilterTagClickListener listener = new FilterTagClickListener(this);
        for (int i = 0; i < filterViews.length; i++) {
            TextView view = new TextView(this);
            // A tag shows its label and filters by its keywords.
            TagKeywords keywords = i == 0 ? null : (TagKeywords) tags.get(i - 1);
            String tag = keywords == null ? "" : keywords.getKeywords();
            view.setText(keywords == null ? "\u5168\u90e8" : keywords.getTag());
            // The view's tag holds the filter keywords; the all-problems view holds "", which
            // equals filterTag's default.
            view.setTag(tag);
            view.setPadding(16, 8, 16, 8);
            // The current filter is shown disabled.
            view.setEnabled(!tag.equals(filterTag));
            view.setOnClickListener(listener);
            // Width 0 with weight 1 shares the bar's width equally among all the views.
            bar.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            filterViews[i] = view;
        }
        tagBar.setVisibility(View.VISIBLE);
    }

    /** The list has scrolled down past its first row: the tag bar makes room for the list. */
    void onListScrolled() {
        // With no filter views the bar was never shown, so there is nothing to hide.
        if (filterViews.length > 0) {
            tagBar.setVisibility(View.GONE);
        }
    }

    /** The list reached its end and loads the next page: the tag bar comes back for a new filter. */
    void onListScrolledWhileLoading() {
        if (filterViews.length > 0) {
            tagBar.setVisibility(View.VISIBLE);
        }
    }
}
