/*
 * Builds the news media center as a TabActivity with one tab per cached news tab. For each entry
 * from DailyRequestCache, it inflates a text button tagged with its index and adds it to the
 * custom tab strip. It also adds a TabHost tab whose content is the news list route for that tab's
 * type, with the banner flag set only for index 0. A single TabClickListener, given this activity,
 * is shared by all buttons. The static instance refers to the live activity between onCreate and
 * onDestroy.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.cache.DailyRequestCache;
import me.garsavio.Common.Data.NewsTab;
import me.garsavio.Common.View.NavigatorBar;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.R;

@Route(url = "garsavio://mediacenter/main/")
public class MediaCenterTabActivity extends TabActivity
{
    /**
     * Kept parallel to the tabs: the button at index i belongs to tab i.
     */
    List tabButtons;
    private NavigatorBar titleBar;
    TabHost tabHost;
    private static MediaCenterTabActivity instance;
    
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_subscriptions_tab);
        instance = this;
        
        titleBar = new NavigatorBar(this);
        titleBar.setTitle("新闻");
        titleBar.setRightButtonVisibility(View.VISIBLE);
        titleBar.setRightButton("贴士", new OpenChannelsClickListener(this));
        
        TabClickListener tabClickListener = new TabClickListener(this);
        LinearLayout tabArea = (LinearLayout)findViewById(R.id.news_tab_area);
        
        // Needs at least one tab, since the first button is read after the loop.
        List tabs = DailyRequestCache.getInstance().getNewsTabList2();
        tabButtons = new ArrayList();
        tabHost = (TabHost)this.findViewById(android.R.id.tabhost);
        
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // One layout params object is shared by all buttons: content width, full strip height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        for (int i = 0; i < tabs.size(); i++) {
            TextView textView = (TextView)inflater.inflate(R.layout.media_center_tab_button, null);
            textView.setLayoutParams(params);
            // The tag holds the tab index, which also names the matching TabSpec below.
            textView.setTag(Integer.valueOf(i));
            textView.setText(((NewsTab)tabs.get(i)).getName());
            textView.setOnClickListener(tabClickListener);
            tabArea.addView(textView);
            tabButtons.add(textView);
            
            Intent intent = Router.createIntent(this, "garsavio://mediacenter/news/",
            		new Object[]{"d0", ((NewsTab)tabs.get(i)).getNewsType(), "d1", i == 0 ? 1 : 0});
            TabHost.TabSpec spec = this.tabHost.newTabSpec("" + i).setIndicator("A", null).setContent(intent);
            this.tabHost.addTab(spec);
        }
        
        // The first tab starts selected, and its button is disabled to match.
        tabHost.setCurrentTab(0);
        ((TextView)tabButtons.get(0)).setEnabled(false);
    }
    
    @Override
    public void onDestroy() {
        // Cleared before the base teardown, so the static reference does not outlive the activity.
        instance = null;
        super.onDestroy();
    }
}
