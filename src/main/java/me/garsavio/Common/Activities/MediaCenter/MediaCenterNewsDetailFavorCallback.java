/*
 * Completes a favor or unfavor request; favor is the state that was requested. On error, the count
 * text becomes favorNum minus one after a failed favor or plus one after a failed unfavor.
 * setFavorIcon gets the requested flag, and the news gets the opposite flag. On success the news
 * keeps the requested state, and newsId is added to or removed from the static favoredNewsIds.
 * Both paths reset favorChanged.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.widget.TextView;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.ViewIds;

class MediaCenterNewsDetailFavorCallback implements RequestListener {
    final MediaCenterNewsDetailActivity activity;
    final boolean favor;
    
    MediaCenterNewsDetailFavorCallback(MediaCenterNewsDetailActivity activity, boolean favor) {
        this.activity = activity;
        this.favor = favor;
    }

    @Override
    public void onError(ApiRequest request, Exception ex) {
        int num = this.activity.news.getFavorNum();
        ((TextView) activity.findViewById(ViewIds.favor_num)).setText(
                new StringBuilder().append("").append(this.favor ? num - 1 : num + 1).toString());
        activity.setFavorIcon(this.favor);
        activity.news.setIsFavor(!this.favor);
        activity.favorChanged = false;
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        activity.news.setIsFavor(favor);
        activity.favorChanged = false;
        if (this.favor) {
            MediaCenterNewsDetailActivity.favoredNewsIds.add(activity.newsId);
        } else {
            MediaCenterNewsDetailActivity.favoredNewsIds.remove(activity.newsId);
        }
    }
}
