/*
 * Adds reading of a numeric news id to MediaCenterNews parsing.
 */
package me.garsavio.QDHealth.Data;

import me.garsavio.Common.Data.MediaCenterNews;

import org.json.JSONObject;

public class QDMediaCenterNews extends MediaCenterNews {
    private static final long serialVersionUID = -3524451934909759803L;

    @Override
    public QDMediaCenterNews fromJSONObject(JSONObject json) {
        // The cast requires the superclass parse to return this same object. news_id falls back to
        // -1 when it is missing.
        QDMediaCenterNews news = (QDMediaCenterNews) super.fromJSONObject(json);
        news.setNewsId(json.optInt("news_id", -1));
        return news;
    }
}
