/*
 * Adapts the common news list activity for this app. It supplies the request that loads each range
 * of items, the refreshable list layout, a "新闻" (news) title and a density-scaled divider between
 * rows.
 */
package me.garsavio.QDHealth.Activities.MediaCenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;

import me.garsavio.Common.annotation.JsonModel;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.MediaCenterNewsRequest;

@JsonModel
public class MediaCenterNewsListActivity extends me.garsavio.Common.Activities.MediaCenter.MediaCenterNewsListActivity {
    @Override
    protected ApiRequest buildRequest(int start, int end) {
        // createCallback is given the same start offset as the request, so the two stay paired for
        // each loaded range.
        return new MediaCenterNewsRequest(start, end, createCallback(start));
    }

    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        // This runs after super.setupLayout, so this title replaces any title the base layout set.
        getTitleBar().setTitle("新闻");
    }

    @Override
    protected int getListLayoutId() {
        return R.layout.activity_refreshable_list;
    }

    @Override
    protected void applyInjections() {
        super.applyInjections();
    }

    @Override
    protected int getDividerHeight() {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 1 dp in pixels and the cast truncates
        // it: density 2.0 gives 2, and 1.5 gives 1.
        return (int) TypedValue.applyDimension(1, 1.0f, getResources().getDisplayMetrics());
    }

    @Override
    protected android.graphics.drawable.Drawable getDivider() {
        return getResources().getDrawable(R.drawable.list_divider);
    }
}
