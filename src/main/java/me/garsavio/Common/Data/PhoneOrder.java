/*
 * Holds one phone consultation order read from JSON. fromJSONObject copies each field, using empty
 * strings or zero when keys are missing, and turns the one-letter "status" into one of the
 * ORDER_STATUS constants. The constructor sets mIsViewed to true, but parsing always overwrites it
 * from "is_viewed". After parsing, only setIsViewed changes state.
 */
package me.garsavio.Common.Data;

import me.garsavio.G7Annotation.json.JSONDeserializable;

import org.json.JSONObject;

public class PhoneOrder implements JSONDeserializable{

	@Override
	public PhoneOrder fromJSONObject(JSONObject jsonobject) {
		// Missing numbers give 0 through optInt; optDouble for "star" gives NaN when the key is
		// missing.
		mCost = jsonobject.optInt(ORDER_COST);
		mDepartment = jsonobject.optString("doc_department", "");
		mDoctorId = jsonobject.optString("doc_id", "");
		mDoctorImageUrl = jsonobject.optString("doc_image", "");
		mDoctorName = jsonobject.optString("doc_name", "");
		mDoctorTitle = jsonobject.optString("doc_title", "");
		mDuration = jsonobject.optInt("duration");
		mHospital = jsonobject.optString("doc_hospital", "");
		mOrderId = jsonobject.optString("order_id", "");
		mProblemId = jsonobject.optString("problem_id", "");
		mTime = jsonobject.optString("inquiry_time", "");
		mPhone = jsonobject.optString("tel_no", "");
		mDoctorStar = jsonobject.optDouble("star");
		mProblemTitle = jsonobject.optString("problem_title", "");
		// A missing "is_viewed" gives false, replacing the true set by the constructor.
		mIsViewed = jsonobject.optBoolean(ORDER_ISVIED, false);
		// Case-sensitive mapping: "i" gives 1 (UNPAIED), "d" gives 2 (DECLINED), "c" gives 4
		// (COMFIRMED), "t" gives 5 (FINISHED); anything else, including "I", "" or a missing key,
		// gives 3 (SCHEDULED).
		String s = jsonobject.optString("status", "");
		if(s.equals("i"))
		    mStatus = 1;
		else
		if(s.equals("d"))
		    mStatus = 2;
		else
		if(s.equals("c"))
		    mStatus = 4;
		else
		if(s.equals("t"))
		    mStatus = 5;
		else
		    mStatus = 3;
		return this;
	}

	public JSONObject toJSONObject() {
		return null;
	}
	
	private int mCost;
    private String mDepartment;
    private String mDoctorId;
    private String mDoctorImageUrl;
    private String mDoctorName;
    private double mDoctorStar;
    private String mDoctorTitle;
    private int mDuration;
    private String mHospital;
    private boolean mIsViewed;
    private String mOrderId;
    private String mPhone;
    private String mProblemId;
    private String mProblemTitle;
    private int mStatus;
    private String mTime;
    /**
     * JSON keys for cost and the viewed flag; the other keys are written inline in fromJSONObject.
     */
    private static final String ORDER_COST="cost";
    private static final String ORDER_ISVIED="is_viewed";
    /**
     * The values are not in declaration order; mStatus holds one of 1 to 5 after parsing.
     */
    public static final int ORDER_STATUS_COMFIRMED = 4;
    public static final int ORDER_STATUS_SCHEDULED = 3;
    public static final int ORDER_STATUS_DECLINED = 2;
    public static final int ORDER_STATUS_FINISHED = 5;
    public static final int ORDER_STATUS_UNPAIED  = 1;    
    
    /**
     * True until fromJSONObject or setIsViewed changes it.
     */
    public PhoneOrder()
    {
        mIsViewed = true;
    }
    
    public int getCost()
    {
        return mCost;
    }
    
    public String getDepartment()
    {
        return mDepartment;
    }
    
    public String getDoctorId()
    {
        return mDoctorId;
    }
    
    public String getDoctorImageUrl()
    {
        return mDoctorImageUrl;
    }
    
    public String getDoctorName()
    {
        return mDoctorName;
    }
    
    public double getDoctorStar()
    {
        return mDoctorStar;
    }
    
    public String getDoctorTitle()
    {
        return mDoctorTitle;
    }
    
    public int getDuration()
    {
        return mDuration;
    }
    
    public String getHospital()
    {
        return mHospital;
    }
    
    public String getOrderId()
    {
        return mOrderId;
    }
    
    public String getPhone()
    {
        return mPhone;
    }
    
    public String getProblemId()
    {
        return mProblemId;
    }
    
    public String getProblemTitle()
    {
        return mProblemTitle;
    }
    
    public int getStatus()
    {
        return mStatus;
    }
    
    public String getTime()
    {
        return mTime;
    }
    
    public boolean isViewed()
    {
        return mIsViewed;
    }
    
    /**
     * Changes the flag locally only; the order is not written back to JSON here.
     */
    public void setIsViewed(boolean isViewed)
    {
        mIsViewed = isViewed;
    }
}
