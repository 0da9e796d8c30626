/*
 * Recommendation search result combining a news id and title with doctor details: id, name, title,
 * image URL, hospital and an is_garsavio_doctor flag. All fields fill from the JSON keys named in
 * their JsonField annotations.
 */
package me.garsavio.Common.Data.SearchResult;

import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONObject;

/**
 * 推荐检索结果
 *
 */
public class SearchRecommend extends SearchResult{
    @JsonField(key = "hospital")
    private String mHospital;
    @JsonField(key = "doc_name")
    private String mDoctorName;
    @JsonField(key = "news_id")
    private int mNewsId;
    @JsonField(key = "title")
    private String mTitle;
    /**
     * Unlike the same flag in SearchDoctor, this annotation gives no default value.
     */
    @JsonField(key = "is_garsavio_doctor")
    private boolean mIsGarsavioDoctor;
    @JsonField(key = "doc_image")
    private String mDoctorImageUrl;
    @JsonField(key = "doc_id")
    private String mDoctorId;
    @JsonField(key = "doc_title")
    private String mDoctorTitle;
    
    /**
     * Returns a new parsed recommendation. The cast assumes fromJSONObject returns the same object
     * it was called on.
     */
    @Override
    public SearchRecommend cloneFromJSONObject(JSONObject jsonObject) {
        return (SearchRecommend) (new SearchRecommend()).fromJSONObject(jsonObject);
    }

    public String getDoctorId() {
        return mDoctorId;
    }

    public String getDoctorImageUrl() {
        return mDoctorImageUrl;
    }

    public String getDoctorName() {
        return mDoctorName;
    }

    public String getDoctorTitle() {
        return mDoctorTitle;
    }

    public String getHospital() {
        return mHospital;
    }

    public int getNewsId() {
        return mNewsId;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isGarsavioDoctor() {
        return mIsGarsavioDoctor;
    }
}
