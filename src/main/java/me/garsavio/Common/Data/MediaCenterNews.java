/*
 * Holds a news item whose JsonField-annotated fields are filled by BaseBean's parser using the
 * listed keys, with a nested Product bean under "product". mIsBanner has no JSON key:
 * fromJSONObject resets it to false on every parse, and only setIsBanner sets it. The favour,
 * comment and share counts can be changed locally through setters and increaseFavorNum after
 * parsing. Both classes are Serializable, each with a fixed serialVersionUID.
 */
package me.garsavio.Common.Data;

import java.io.Serializable;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

import org.json.JSONObject;

public class MediaCenterNews extends BaseBean implements Serializable
{

    @JsonField(key = "comment_num")
    private int mCommentNum;
    @JsonField(key = "date")
    private String mDate;
    @JsonField(key = "digest")
    private String mDigest;
    @JsonField(key = "doctor_id")
    private String mDoctorId;
    /**
     * Default values are written as strings in the annotation, such as "0" here, "false" for the
     * flags and "-1" for the id.
     */
    @JsonField(key = "favor_num", defaultValue="0")
    private int mFavorNum;
    @JsonField(key = "image")
    private String mImageUrl;
    private boolean mIsBanner; // not read from JSON
    @JsonField(key = "is_favor", defaultValue="false")
    private boolean mIsFavor;
    @JsonField(key = "mini_img")
    private String mMiniImgUrl;
    @JsonField(key = "need_comment", defaultValue="false")
    private boolean mNeedComment;
    @JsonField(key = "id", defaultValue="-1")
    private int mNewsId;
    /**
     * Kept as a String even though its annotation default is "0".
     */
    @JsonField(key = "news_type", defaultValue="0")
    private String mNewsType;
    @JsonField(key = "product")
    private Product mProduct;
    @JsonField(key = "share_num")
    private int mShareNum;
    @JsonField(key = "source")
    private String mSource;
    @JsonField(key = "title")
    private String mTitle;

    /**
     * Changing this value makes previously serialized MediaCenterNews objects fail to deserialize.
     */
    private static final long serialVersionUID = -6729551802555338024L;

    public static int SORT_BY_TIME = 1;
    public static int SORT_BY_FAVOR = 0;

    /**
     * Clears the banner flag before parsing so a reused instance does not keep an earlier true.
     * The cast needs the base parser to return this object or another MediaCenterNews.
     */
    public MediaCenterNews fromJSONObject(JSONObject jsonobject)
    {
        mIsBanner = false;
        return (MediaCenterNews) super.fromJSONObject(jsonobject);
    }

    public int getCommentNum()
    {
        return mCommentNum;
    }

    public String getDate()
    {
        return mDate;
    }

    public String getDigest()
    {
        return mDigest;
    }

    public String getDoctorId()
    {
        return mDoctorId;
    }

    public int getFavorNum()
    {
        return mFavorNum;
    }

    public String getImageUrl()
    {
        return mImageUrl;
    }

    public String getMiniImgUrl()
    {
        return mMiniImgUrl;
    }

    public int getNewsId()
    {
        return mNewsId;
    }

    public String getNewsType()
    {
        return mNewsType;
    }

    public Product getProduct()
    {
        return mProduct;
    }

    public int getShareNum()
    {
        return mShareNum;
    }

    public String getSource()
    {
        return mSource;
    }

    public String getTitle()
    {
        return mTitle;
    }

    /**
     * Adds the argument as given with no bound: 10 plus -1 gives 9, and a large enough negative
     * value takes the count below zero.
     */
    public void increaseFavorNum(int increase)
    {
        mFavorNum += increase;
    }

    /**
     * Only reflects setIsBanner since the last fromJSONObject call.
     */
    public boolean isBanner()
    {
        return mIsBanner;
    }

    public boolean isFavor()
    {
        return mIsFavor;
    }

    public boolean isNeedComment()
    {
        return mNeedComment;
    }

    public void setCommentNum(int commentNum)
    {
        mCommentNum = commentNum;
    }

    public void setDoctorId(String doctorId)
    {
        mDoctorId = doctorId;
    }

    public void setFavorNum(int favorNum)
    {
        mFavorNum = favorNum;
    }

    public void setIsBanner(boolean isBanner)
    {
        mIsBanner = isBanner;
    }

    public void setIsFavor(boolean isFavor)
    {
        mIsFavor = isFavor;
    }

    public void setNeedComment(boolean needComment)
    {
        mNeedComment = needComment;
    }

    public void setNewsId(int newsId)
    {
        mNewsId = newsId;
    }

    public void setShareNum(int shareNum)
    {
        mShareNum = shareNum;
    }

    /**
     * Filled from the "product" object of the news JSON, with its own JsonField keys "rating" and
     * "store_url".
     */
    public static class Product extends BaseBean implements Serializable {

        /**
         * Kept separately from the outer class's serialVersionUID, so the two classes are
         * versioned independently.
         */
        private static final long serialVersionUID = 8554864912915400784L;

        @JsonField(key = "rating")
        private String mRating;
        @JsonField(key = "store_url")
        private String mStoreUrl;

        public String getRating()
        {
            return mRating;
        }

        public String getStoreUrl()
        {
            return mStoreUrl;
        }

        public void setRating(String rating)
        {
            mRating = rating;
        }

        public void setStoreUrl(String storeUrl)
        {
            mStoreUrl = storeUrl;
        }
    }
}
