/*
 * News search result carrying title, digest, content, date, two image URLs and an int id. Each is
 * taken from the JSON key named in its JsonField annotation.
 */
package me.garsavio.Common.Data.SearchResult;

import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONObject;

/**
 * 新闻检索结果
 *
 */
public class SearchNews extends SearchResult {
    @JsonField(key = "date")
    private String mDate;



    @JsonField(key = "mini_img")
    private String mMiniImgUrl;
    @JsonField(key = "image")
    private String mImageUrl;
    @JsonField(key = "digest")
    private String mDigest;
    @JsonField(key = "content")
    private String mContent;
    @JsonField(key = "title")
    private String mTitle;
    /**
     * The news id is an int here, as is the "news_id" value that SearchRecommend carries.
     */
    @JsonField(key = "id")
    private int mNewsId;

    /**
     * Creates and fills a new instance, leaving this one as it was.
     */
    @Override
    public SearchNews cloneFromJSONObject(JSONObject jsonObject) {
        return (SearchNews) (new SearchNews()).fromJSONObject(jsonObject);
    }

    public String getContent() {
        return mContent;
    }

    public String getDate() {
        return mDate;
    }

    public String getDigest() {
        return mDigest;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getMiniImgUrl() {
        return mMiniImgUrl;
    }

    public int getNewsId() {
        return mNewsId;
    }

    public String getTitle() {
        return mTitle;
    }

}
