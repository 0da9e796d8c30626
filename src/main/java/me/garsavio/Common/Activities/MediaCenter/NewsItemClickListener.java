/*
 * Opens the detail screen for a tapped news row in MediaCenterNewsListActivity. The row's adapter
 * item is looked up, and if it is a MediaCenterNews the code logs an analytics event and routes to
 * the news detail URL with its news id.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;
import android.widget.AdapterView;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

import me.garsavio.Common.Data.MediaCenterNews;
import me.garsavio.G7Annotation.router.Router;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final MediaCenterNewsListActivity activity;

    NewsItemClickListener(MediaCenterNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Position is offset by the list header
        Object item = this.activity.adapter.getItem(position - 1);
        // Any other item type, or null, fails this check, and the tap then does nothing.
        if(item instanceof MediaCenterNews) {
            MediaCenterNews news = (MediaCenterNews)item;
            HashMap map = new HashMap();
            map.put("to", "MediaCenterNewsActivity");
            FlurryAgent.logEvent("NewSubscriptionActivity", map);
            Router.openUrl(this.activity, "garsavio://mediacenter/news/detail/", new Object[]{"z0", Integer.valueOf(news.getNewsId())});
        }
    }
}
