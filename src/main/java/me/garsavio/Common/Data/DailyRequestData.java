/*
 * Collects the clinic list, price options, hint texts, version text, contact number, survey, index
 * image, condition channels and news tabs, and converts them to and from one JSON object.
 * fromJSONObject overwrites the fields of this instance and returns it. Nested objects are
 * delegated to ClinicInfo, ClinicSupportPrices, ConditionChannelInfo, IndexImage, Survey and
 * NewsTab. toJSONObject mirrors fromJSONObject key for key. A refresh counter travels with the
 * data: callers raise it with addRefreshTimes and keep it through the JSON form.
 */
package me.garsavio.Common.Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyRequestData {
	// refreshed data
	private static final String REFRESHED_DATE = "refreshed_data";
	// refreshed times
	private static final String REFRESHED_TIMES = "refreshed_times";
	// clinic info list
	private static final String CLINIC_LIST = "clinic_list";
	// clinic disclaimer info
	private static final String CLINIC_DISCLAIMER_INFO = "clinic_disclaimer_info";
	// ask welcome info
	private static final String ASK_WELCOME_INFO = "ask_welcome_info";
	// symptom desc info
	private static final String SYMPTOM_DESC_INFO = "symptom_desc_info";
	// health info no disease info
	private static final String HEALTH_INFO_NO_DISEASE_INFO = "health_info_no_disease_info";
	// clinic support prices
	private static final String CLINIC_SUPPORT_PRICES = "clinic_support_prices";
	// similar problem hint
	private static final String SIMILAR_PROBLEM_HINT = "similar_problem_hint";
	
	/**
	 * The refund hint is stored under the after_24_hours_refund_hint key through this constant and
	 * held in mRefundHint.
	 */
	private static final String CHOOSE_PAY_PRICE_INFO = "after_24_hours_refund_hint";
	//广告图
	private static final String LOADING_IMAGE_URL = "loading_image_url";
	
	/**
	 * 特诊价格信息。
	 */
	private static final String IDEA_PIRCE_STRING = "idea_pirce_string";
	
	/**
	 * 新版本。
	 */
	private static final String NEW_VERSION = "new_version";
	
	/**
	 * 新版本更新内容。
	 */
	private static final String NEW_UPDATES = "new_updates";
	
	/**
	 * 客服中心的电话号码。
	 */
	private static final String CONTACT_NUMBER = "contact_number";
	
	/**
	 * Condition channel list. 与病症相关联的channel。
	 */
	private static final String CONDITION_CHANNEL_LIST = "condition_channel_list";
	
	/**
	 * 调查内容。
	 */
	private static final String SURVEY = "survey";
	
	/**
	 * 首页图片信息。
	 */
	private static final String INDEX_IMAGE = "index_image";
	/**
	 * 健康资讯tab
	 * 
	 */
	private static final String NEWS_TABS = "news_tabs";

	/**
	 * Holds ClinicInfo elements; toJSONObject casts each one back.
	 */
	private ArrayList mClinicList;

	private String mClinicDisclaimerInfo;

	private String mAskWelcomeInfo;

	private String mSymptomDescInfo;

	private String mHealthInfoNoDiseaseInfo;

	private ClinicSupportPrices mClinicSupportPrices;

	private String mSimilarProblemHint;

	private String mRefundHint;

	/**
	 * A public limit for callers; this class neither reads nor enforces it.
	 */
	public static final int MAX_REFRESH_TIME = 5;

	/**
	 * Starts at 0, grows through addRefreshTimes, and is restored from refreshed_times on each
	 * parse.
	 */
	private int mRefreshTimes;

	private int mRefreshedDate;

	private String mLoadingImage;

	private String mIdeaPrice;
	
	private String mNewVersion;
	
	private String mNewUpdates;
	
	private String mContactNumber;
	
	private ArrayList mConditionChannelList;
	
	private Survey mSurvey;
	
	
	private IndexImage mIndexImage;
	
	private ArrayList mNewsTabList;

	/**
	 * Every field gets a non-null empty value, so getters and toJSONObject work before any parse.
	 */
	public DailyRequestData() {
		super();
		this.mClinicList = new ArrayList();
		this.mClinicDisclaimerInfo = "";
		this.mAskWelcomeInfo = "";
		this.mSymptomDescInfo = "";
		this.mHealthInfoNoDiseaseInfo = "";
		this.mClinicSupportPrices = new ClinicSupportPrices();
		this.mSurvey = new Survey();
		this.mSimilarProblemHint = "";
		this.mRefundHint = "";
		this.mLoadingImage = "";
		this.mIdeaPrice = "";
		this.mNewVersion = "";
		this.mNewUpdates = "";
		this.mContactNumber = "";
		this.mConditionChannelList = new ArrayList();
		this.mIndexImage = new IndexImage();
		this.mNewsTabList = new ArrayList();
	}

	/**
	 * Only raises the in-memory count; the count is saved only when toJSONObject is called
	 * afterwards.
	 */
	public void addRefreshTimes() {
		this.mRefreshTimes++;
	}

	/**
	 * All parsing sits in one try block. A JSONException, for example from getJSONObject on a
	 * clinic_list entry that is not an object, silently stops the rest of the parse. mClinicList
	 * is then left partly filled, and every later field keeps its previous value. Missing string
	 * keys become empty strings.
	 */
	public DailyRequestData fromJSONObject(JSONObject jsonObject) {

		try {
			// The date is stored as an int under the refreshed_data key, and is 0 when absent.
			this.mRefreshedDate = jsonObject.optInt(REFRESHED_DATE, 0);
			this.mRefreshTimes = jsonObject.optInt(REFRESHED_TIMES);
			// The clinic list is replaced, not appended to, so parsing twice does not duplicate
			// clinics.
			this.mClinicList = new ArrayList();
			JSONArray jarray = jsonObject.optJSONArray(CLINIC_LIST);
			for (int ii = 0; ii < jarray.length(); ii++) {
				ClinicInfo ci = new ClinicInfo();
				ci.fromJSONObject(jarray.getJSONObject(ii));
				mClinicList.add(ci);
			}
			mClinicDisclaimerInfo = jsonObject.optString(CLINIC_DISCLAIMER_INFO, "");
			mAskWelcomeInfo = jsonObject.optString(ASK_WELCOME_INFO, "");
			mSymptomDescInfo = jsonObject.optString(SYMPTOM_DESC_INFO, "");
			mHealthInfoNoDiseaseInfo = jsonObject.optString(
					HEALTH_INFO_NO_DISEASE_INFO, "");
			// A missing clinic_support_prices section passes null, which ClinicSupportPrices turns
			// into its empty defaults.
			mClinicSupportPrices = (new ClinicSupportPrices())
					.fromJSONObject(jsonObject
							.optJSONObject(CLINIC_SUPPORT_PRICES));
			mSimilarProblemHint = jsonObject.optString(SIMILAR_PROBLEM_HINT, "");
			mRefundHint = jsonObject.optString(CHOOSE_PAY_PRICE_INFO, "");
			mLoadingImage = jsonObject.optString(LOADING_IMAGE_URL, "");
			mIdeaPrice = jsonObject.optString(IDEA_PIRCE_STRING, "");
			mNewUpdates = jsonObject.optString(NEW_UPDATES, "");
			mNewVersion = jsonObject.optString(NEW_VERSION, "");
			mContactNumber = jsonObject.optString(CONTACT_NUMBER,"");
			mIndexImage = (new IndexImage()).fromJSONObject( jsonObject.optJSONObject(INDEX_IMAGE) );
			JSONArray jsonArray = jsonObject.optJSONArray(CONDITION_CHANNEL_LIST);
			// Reset before the null check, so an absent array leaves an empty list instead of the
			// old entries.
			mConditionChannelList = new ArrayList();
			if(jsonArray != null){
				for(int ii = 0; ii<jsonArray.length();ii++){
					mConditionChannelList.add( (new ConditionChannelInfo()).fromJSONObject(jsonArray.getJSONObject(ii)) );
				}
			}
			mSurvey = (new Survey()).fromJSONObject(jsonObject.optJSONObject(SURVEY));
			
			// Same reset-then-check pattern as the condition channel list, so a missing news_tabs
			// key yields an empty list.
			mNewsTabList = new ArrayList();
			JSONArray ja = jsonObject.optJSONArray(NEWS_TABS);
			if( ja != null){
				for(int ii=0;ii<ja.length();ii++){
					mNewsTabList.add((new NewsTab()).fromJSONObject(ja.getJSONObject(ii)));
				}
			}
		} catch (JSONException e) {

		}
		return this;
	}

	public String getAskWelcomeInfo() {
		return mAskWelcomeInfo;
	}

	public String getClinicDisclaimerInfo() {
		return mClinicDisclaimerInfo;
	}

	public ArrayList getClinicList() {
		return mClinicList;
	}

	public ClinicSupportPrices getClinicSupportPrices() {
		return mClinicSupportPrices;
	}
	
	/**
	 * get Condition ChannelList List
	 * 
	 * @return
	 */
	public ArrayList getConditionChannelList() {
		return mConditionChannelList;
	}
	
	
	
	/**
	 * Get the support contact number.
	 * @return
	 */
	public String getContactNumber() {
		return mContactNumber;
	}

	public String getHealthInfoNoDiseaseInfo() {
		return mHealthInfoNoDiseaseInfo;
	}

	public String getIdeaPrice() {
		return mIdeaPrice;
	}

	public IndexImage getIndexImage() {
		return mIndexImage;
	}

	public String getLoadingImage() {
		return mLoadingImage;
	}

	public String getNewUpdates() {
		return mNewUpdates;
	}

	public String getNewVersion() {
		return mNewVersion;
	}

	public ArrayList getNewsTabList() {
		return mNewsTabList;
	}

	public int getRefreshTimes() {
		return mRefreshTimes;
	}

	public int getRefreshedDate() {
		return mRefreshedDate;
	}

	public String getRefundHint() {
		return mRefundHint;
	}

	public String getSimilarProblemHint() {
		return mSimilarProblemHint;
	}

	/**
	 * get Survey.
	 * @return
	 */
	public Survey getSurvey() {
		return mSurvey;
	}

	public String getSymptomDescInfo() {
		return mSymptomDescInfo;
	}

	/**
	 * Writes the keys that fromJSONObject reads, so the saved data parses back whole.
	 */
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(REFRESHED_DATE, mRefreshedDate);
			jsonObject.put(REFRESHED_TIMES, mRefreshTimes);
			JSONArray jsonArray = new JSONArray();
			for (int ii = 0; ii < mClinicList.size(); ii++) {
				jsonArray
						.put(((ClinicInfo) mClinicList.get(ii)).getJSONObject());
			}
			jsonObject.put(CLINIC_LIST, jsonArray);
			jsonObject.put(CLINIC_DISCLAIMER_INFO, mClinicDisclaimerInfo);
			jsonObject.put(ASK_WELCOME_INFO, mAskWelcomeInfo);
			jsonObject.put(SYMPTOM_DESC_INFO, mSymptomDescInfo);
			jsonObject.put(HEALTH_INFO_NO_DISEASE_INFO, mHealthInfoNoDiseaseInfo);
			// Nested sections are written through their own toJSONObject, matching what
			// fromJSONObject hands to each class.
			jsonObject.put(CLINIC_SUPPORT_PRICES, mClinicSupportPrices.toJSONObject());
			jsonObject.put(SIMILAR_PROBLEM_HINT, mSimilarProblemHint);
			jsonObject.put(CHOOSE_PAY_PRICE_INFO, mRefundHint);
			jsonObject.put(LOADING_IMAGE_URL, mLoadingImage);
			jsonObject.put(IDEA_PIRCE_STRING, mIdeaPrice);
			jsonObject.put(NEW_VERSION, mNewVersion);
			jsonObject.put(NEW_UPDATES, mNewUpdates);
			jsonObject.put(CONTACT_NUMBER, mContactNumber);
			jsonObject.put(SURVEY, mSurvey.toJSONObject());
			JSONArray jsonArray2 = new JSONArray();
			for(int ii=0;ii<mConditionChannelList.size();ii++){
				// Each element must be a ConditionChannelInfo for this cast; the news tab loop
				// below likewise needs NewsTab elements.
				jsonArray2.put(((ConditionChannelInfo)mConditionChannelList.get(ii)).toJSONObject());
			}
			jsonObject.put(CONDITION_CHANNEL_LIST, jsonArray2);
			jsonObject.put(INDEX_IMAGE, mIndexImage.toJSONObject());
			JSONArray jsonArray3 = new JSONArray();
			for(int ii=0;ii<mNewsTabList.size();ii++){
				jsonArray3.put(((NewsTab)mNewsTabList.get(ii)).toJSONObject());
			}
			jsonObject.put(NEWS_TABS, jsonArray3);
		} catch (JSONException e) {

		}
		// On a JSONException the partly built object is returned rather than null.
		return jsonObject;
	}

	@Override
	public String toString() {
		return toJSONObject().toString();
	}

}
