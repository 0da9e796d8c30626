/*
 * Holds one clinic's display data and converts it to and from a JSON object keyed by the string
 * constants below. fromJSONObject fills the fields in place and returns the same instance.
 * getJSONObject writes the same keys back, and toString prints that JSON. The recommend flag is
 * never written out; each parse recomputes it from the recommend list.
 */
package me.garsavio.Common.Data;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClinicInfo implements Serializable {

	
	private static final long serialVersionUID = 1L;

	private static final String CLINIC_NO = "clinic_no";
	private static final String CLINIC_NAME = "clinic_name";
	// 免费次数信息
	private static final String CLINIC_FREE_QUOTA_INFO = "clinic_free_quota_info";
	// ask首页欢迎语
	private static final String ASK_WELCOME_INFO = "ask_welcome_info";
	// 科室描述语
	private static final String SYMPTOM_DESC_INFO = "symptom_desc_info";
	// 科室图标
	private static final String CLINIC_ICON = "clinic_icon";
	// 分类关键词 状态
	private static final String TAG_KEYWORDS = "tag_keywords";
	// 推荐医生
	private static final String DOCTOR_RECOMMENDS = "doctor_recommends";
	
	// 科室ID
	private int mClinicId = -1;

	// 科室名称
	private String mClinicName = "";

	// 免费次数信息
	private String mClinicFreeQuotaInfo = "";

	// ask首页欢迎语
	private String mAskWelcomeInfo = "";

	// 科室描述语
	private String mSymptonDescInfo = "";

	// 科室图标
	private String mClinicIcon = "";

	// 分类关键词 状态
	private ArrayList mTagKeywordsList = new ArrayList();
	
	// 是否有推荐医生
	private boolean mHasDocRecommends = false;

	// 推荐医生
	private ArrayList mDocRecommendsList = new ArrayList();

	public ClinicInfo() {
		super();
	}

	/**
	 * Builds a clinic without parsing. A null tag list keeps the empty default list, and the
	 * recommend list and flag stay empty and false. Tag list elements must be TagKeywords, because
	 * getJSONObject casts each one.
	 */
	public ClinicInfo(int clinicId, String clinicName,
			String clinicFreeQuotaInfo, String askWelcomeInfo,
			String symptonDescInfo, String clinicIcon,
			ArrayList tagKeywordsList) {
		super();
		this.mClinicId = clinicId;
		this.mClinicName = clinicName;
		this.mClinicFreeQuotaInfo = clinicFreeQuotaInfo;
		this.mAskWelcomeInfo = askWelcomeInfo;
		this.mSymptonDescInfo = symptonDescInfo;
		if(tagKeywordsList != null){
			this.mTagKeywordsList = tagKeywordsList;
		}
		this.mClinicIcon = clinicIcon;
		
	}

	/**
	 * Missing scalar keys fall back to optInt's 0 and optString's empty string, but both arrays
	 * are required. If tag_keywords is absent, getJSONArray throws, the stack trace is printed,
	 * and the recommend list and flag keep their earlier values.
	 */
	public ClinicInfo fromJSONObject( JSONObject jsonObject ){
		try {
			this.mClinicId = jsonObject.optInt(CLINIC_NO);
			this.mClinicName = jsonObject.optString(CLINIC_NAME);
			this.mClinicFreeQuotaInfo = jsonObject.optString(CLINIC_FREE_QUOTA_INFO);
			this.mAskWelcomeInfo = jsonObject.optString(ASK_WELCOME_INFO);
			this.mSymptonDescInfo = jsonObject.optString(SYMPTOM_DESC_INFO);
			this.mClinicIcon = jsonObject.optString(CLINIC_ICON);			
			JSONArray jarray = jsonObject.getJSONArray(TAG_KEYWORDS);
			// A fresh list replaces the old one, so parsing twice does not append to the earlier
			// entries.
			this.mTagKeywordsList = new ArrayList();
			for(int ii = 0;ii < jarray.length(); ii++){
				mTagKeywordsList.add(new TagKeywords().fromJSONObject(jarray.getJSONObject(ii)));
			}
			JSONArray docRecommendsArray = jsonObject.getJSONArray(DOCTOR_RECOMMENDS);
			mDocRecommendsList = new ArrayList();
			for(int ii = 0;ii<docRecommendsArray.length();ii++){
				// Recommendations are kept as plain strings read with getString.
				mDocRecommendsList.add(docRecommendsArray.getString(ii));
			}
			// The flag follows the list size: a two-entry array gives true and an empty array
			// gives false.
			mHasDocRecommends = (mDocRecommendsList.size() > 0 ? true : false); 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	/**
	 * 获取ASK欢迎语。
	 * @return ask welcome string.
	 */
	public String getAskWelcomeInfo() {
		return mAskWelcomeInfo;
	}

	/**
	 * 获取科室免费信息。
	 * @return 免费提问信息。
	 */
	public String getClinicFreeQuotaInfo() {
		return mClinicFreeQuotaInfo;
	}

	/**
	 * 获取科室图标
	 * @return 科室图标图片地址
	 */
	public String getClinicIcon() {
		return mClinicIcon;
	}

	/**
	 * 获取科室ID。
	 * @return 科室ID
	 */
	public int getClinicId() {
		return mClinicId;
	}

	/**
	 * 获取科室名称。
	 * @return 科室名称
	 */
	public String getClinicName() {
		return mClinicName;
	}

	/**
	 * 获取推荐主治医生列表。
	 * @return 主治医生列表。
	 */
	public ArrayList getDocRecommendsList() {
		// Returns the live list, so changes made by a caller alter this object and its next JSON
		// output.
		return mDocRecommendsList;
	}

	/**
	 * 获取科室信息的jsonobject。
	 * @return clinic info json object.
	 */
	public JSONObject getJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(CLINIC_NO, mClinicId);
			jsonObject.put(CLINIC_NAME, mClinicName);
			jsonObject.put(CLINIC_FREE_QUOTA_INFO, mClinicFreeQuotaInfo);
			jsonObject.put(ASK_WELCOME_INFO, mAskWelcomeInfo);
			jsonObject.put(SYMPTOM_DESC_INFO, mSymptonDescInfo);
			jsonObject.put(CLINIC_ICON, mClinicIcon);			
			JSONArray jsonArray = new JSONArray();
			for( int ii = 0; ii<mTagKeywordsList.size();ii++){
				// The raw list is cast back to TagKeywords here, so any other element type fails
				// with ClassCastException.
				jsonArray.put(((TagKeywords)mTagKeywordsList.get(ii)).getJSONObject());
			}
			jsonObject.put(TAG_KEYWORDS, jsonArray);
			JSONArray docRecommendArray = new JSONArray();
			for(int ii = 0; ii<mDocRecommendsList.size(); ii++){
				docRecommendArray.put(mDocRecommendsList.get(ii));
			}
			jsonObject.put(DOCTOR_RECOMMENDS, docRecommendArray);
		} catch (JSONException e) {
		}

		// If a put throws, the catch is empty and the partly filled object is still returned.
		return jsonObject;
	}

	/**
	 * 获取科室描述语。
	 * @return 科室描述语
	 */
	public String getSymptonDescInfo() {
		return mSymptonDescInfo;
	}

	/**
	 * 获取科室分类关键字列表。
	 * @return 科室关键字列表。
	 */
	public ArrayList getTagKeywordsList() {
		return mTagKeywordsList;
	}

	/**
	 * 获取是否有主治推荐医生。
	 * @return 推荐主治医生。
	 */
	public boolean hasDocRecommends() {
		return mHasDocRecommends;
	}

	@Override
	public String toString() {
		return getJSONObject().toString();
	}
	 
	
}
