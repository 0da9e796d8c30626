/*
 * Groups a list of price options with a selected-price text, a reference price and a rate, and
 * converts the group to and from JSON. fromJSONObject parses each price_list entry through
 * ClinicPriceInfo. toJSONObject writes the same four keys back, calling
 * ClinicPriceInfo.toJSONObject on each element.
 */
package me.garsavio.Common.Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClinicSupportPrices {
	// 选中的价格信息
	private static final String SELECT_PRICE_INFO = "select_price_info";
	// 原价
	private static final String IDEA_PRICE = "idea_price";
	// 原价折扣利率
	private static final String IDEA_PRICE_RATE = "idea_price_rate";
	// 价格列表 
	private static final String PRICE_LIST = "price_list";
	
	// 选中的价格信息
	private String mSelectedPriceInfo;
	// 原价
	private int mIdeaPrice;
	// 原价折扣利率
	private int mIdeaPriceRate;
	// 价格列表 
	private ArrayList mPriceList;
	
	public ClinicSupportPrices(){
		super();
		mSelectedPriceInfo = "";
		mIdeaPrice = 0;
		mIdeaPriceRate = 0;
		mPriceList = new ArrayList( );
	}
	public ClinicSupportPrices fromJSONObject( JSONObject jsonObject){
		// A null object leaves the constructor defaults in place, so a response without this
		// section still yields empty text, zeros and an empty list.
		if(jsonObject != null){
			mSelectedPriceInfo = jsonObject.optString(SELECT_PRICE_INFO, ""); // CANNOT BE NULL.
			mIdeaPrice = jsonObject.optInt(IDEA_PRICE, 0);
			mIdeaPriceRate = jsonObject.optInt(IDEA_PRICE_RATE, 0);
			JSONArray jarray = jsonObject.optJSONArray(PRICE_LIST);
			// The price list is replaced rather than appended to, so parsing again drops the old
			// options.
			mPriceList = new ArrayList();
			for(int ii=0;ii<jarray.length();ii++){
				mPriceList.add( (new ClinicPriceInfo()).fromJSONObject(jarray.optJSONObject(ii)) );
			}
		}
		return this;
	}
	
	public JSONObject toJSONObject(){
		JSONObject jsonObject = new JSONObject();
		try{
			jsonObject.put(SELECT_PRICE_INFO, mSelectedPriceInfo);
			jsonObject.put(IDEA_PRICE, mIdeaPrice);
			jsonObject.put(IDEA_PRICE_RATE, mIdeaPriceRate);
			JSONArray jsonArray = new JSONArray();
			for(int ii=0;ii<mPriceList.size();ii++){
				// The cast requires every list element to be a ClinicPriceInfo.
				jsonArray.put(((ClinicPriceInfo)mPriceList.get(ii)).toJSONObject() );
			}
			jsonObject.put(PRICE_LIST, jsonArray);
		} catch(JSONException e){
			
		}
		
		return jsonObject;
	}
	
	public String toString(){
		return toJSONObject().toString();
	}
}
