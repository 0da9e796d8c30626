/*
 * Parses a doctor's detail JSON into scalar fields plus four lists: inquiry hours as PhoneHour,
 * classic problems as DoctorClassicProblem, star ratings as ClinicDoctorDetail$StarRating, and
 * remarks as UserRemark. fromJSONObject fills the instance in place and returns it. The getters
 * then only read the stored state, and the lists come back as the live internal ArrayLists.
 */
package me.garsavio.Common.Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClinicDoctorDetail {
    /**
     * The caps in fromJSONObject use the literal 30, so editing this constant alone changes no
     * limit.
     */
    private static final int MAX_LIST_SIZE = 30;
    private int mAssessNum;
    /**
     * The lists start empty and fromJSONObject appends to them. Calling it twice on one instance,
     * with two hours in each input, leaves four hours.
     */
    private ArrayList mClassisProblems = new ArrayList();
    private ArrayList mClinicHours = new ArrayList();
    private int mClinicId;
    private String mCost;
    private String mCostText;
    private String mDepartment;
    private String mDoctorName;
    private String mDuration;
    private int mFavorNum;
    private String mGoodAt;
    private String mHospital;
    private String mImageUrl;
    private boolean mIsGood;
    private boolean mIsQuick;
    private int mProPrice;
    private ArrayList mRemarkList = new ArrayList();
    private int mReplyNum;
    private ArrayList mStarList = new ArrayList();
    private double mStars;
    private int mTelPrice;
    private String mTitle;

    /**
     * Missing scalars fall back to "" for strings and 4.5 for star. clinic_no, tel_price and
     * pro_price fall back to -1, the flags to false, and the counts to 0.
     */
    public ClinicDoctorDetail fromJSONObject(JSONObject jo) {
        int i = 0;
        this.mDoctorName = jo.optString("name", "");
        this.mStars = jo.optDouble("star", 4.5d);
        this.mFavorNum = jo.optInt("favor_num");
        this.mReplyNum = jo.optInt("reply_num");
        this.mImageUrl = jo.optString("image", "");
        this.mTitle = jo.optString("title", "");
        this.mClinicId = jo.optInt("clinic_no", -1);
        this.mHospital = jo.optString("hospital", "");
        this.mDepartment = jo.optString("department", "");
        this.mGoodAt = jo.optString("good_at", "");
        this.mCost = jo.optString("cost", "");
        this.mDuration = jo.optString("duration", "");
        this.mCostText = jo.optString("cost_text", "");
        this.mAssessNum = jo.optInt("assess_num", 0);
        this.mTelPrice = jo.optInt("tel_price", -1);
        this.mProPrice = jo.optInt("pro_price", -1);
        this.mIsGood = jo.optBoolean("is_good", false);
        this.mIsQuick = jo.optBoolean("is_quick", false);
        // The four arrays are used without a null check, so the input must contain inquiry_hour,
        // classic_pro, star_list and remark_list as JSON arrays.
        JSONArray hours = jo.optJSONArray("inquiry_hour");
        for (int i2 = 0; i2 < hours.length(); i2++) {
            this.mClinicHours.add(new PhoneHour().fromJSONObject(hours.optJSONObject(i2)));
        }
        JSONArray problems = jo.optJSONArray("classic_pro");
        // Classic problems stop at 30, so with 45 entries only indexes 0 to 29 are kept.
        for (int i3 = 0; i3 < problems.length() && i3 < 30; i3++) {
            this.mClassisProblems.add(new DoctorClassicProblem().fromJSONObject(problems.optJSONObject(i3)));
        }
        JSONArray ratings = jo.optJSONArray("star_list");
        // Star ratings are copied in full, with no cap.
        for (int i4 = 0; i4 < ratings.length(); i4++) {
            this.mStarList.add(new ClinicDoctorDetail$StarRating().fromJSONObject(ratings.optJSONObject(i4)));
        }
        JSONArray remarks = jo.optJSONArray("remark_list");
        // Remarks reuse the counter i declared at the top of the method and stop at 30, like
        // classic problems.
        while (i < remarks.length() && i < 30) {
            this.mRemarkList.add(new UserRemark().fromJSONObject(remarks.optJSONObject(i)));
            i++;
        }
        return this;
    }

    public int getAssessNum() {
        return this.mAssessNum;
    }

    /**
     * Callers get the internal list itself, so adding or removing items through it changes this
     * object.
     */
    public ArrayList getClassicProblems() {
        return this.mClassisProblems;
    }

    public ArrayList getClinicHours() {
        return this.mClinicHours;
    }

    public int getClinicId() {
        return this.mClinicId;
    }

    public String getCost() {
        return this.mCost;
    }

    public String getCostText() {
        return this.mCostText;
    }

    public String getDepartment() {
        return this.mDepartment;
    }

    public String getDoctorName() {
        return this.mDoctorName;
    }

    public String getDuration() {
        return this.mDuration;
    }

    public int getFavorNum() {
        return this.mFavorNum;
    }

    public String getGoodAt() {
        return this.mGoodAt;
    }

    public String getHospital() {
        return this.mHospital;
    }

    /**
     * Returns the value read from the "image" key.
     */
    public String getPortraitImageUrl() {
        return this.mImageUrl;
    }

    public int getProPrice() {
        return this.mProPrice;
    }

    public int getReplyNum() {
        return this.mReplyNum;
    }

    public ArrayList getStarRatings() {
        return this.mStarList;
    }

    public double getStars() {
        return this.mStars;
    }

    public int getTelPrice() {
        return this.mTelPrice;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public ArrayList getUserRemarks() {
        return this.mRemarkList;
    }

    public boolean isGood() {
        return this.mIsGood;
    }

    public boolean isQuick() {
        return this.mIsQuick;
    }
}
