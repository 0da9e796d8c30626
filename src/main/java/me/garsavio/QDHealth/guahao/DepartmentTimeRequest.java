/*
 * GETs a clinic's registration slots for one date id and time id at one hospital and parses the
 * reply into a GuahaoTimeInDay.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoTimeInDay;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Locale;

public class DepartmentTimeRequest extends GuahaoGetRequest {

	private String hospitalId;
	private String clinicId;
	private int date;
	private int time;
	
	public DepartmentTimeRequest(String uid, String cid, int dateId, 
			int timeId, RequestListener listener) {
		
		super(listener);

		this.hospitalId = uid;
		this.clinicId = cid;
		this.date = dateId;
		this.time = timeId;
	}
	
	@Override
	protected Result parseResult(Context context, String content) {
		// Stays null when the reply is not valid JSON or fromJSONObject throws a JSONException, so
		// the listener gets a Result holding null.
		GuahaoTimeInDay time = null;
		try {
			JSONObject jsonObject = new JSONObject(content);
			time = new GuahaoTimeInDay().fromJSONObject(jsonObject);
		} catch (JSONException e) {
		}
		return new Result(time);
	}

	@Override
	public String getPath() {
		// For example, hospital "7", clinic "3", date 20 and time 1 give
		// /keshi_of_day/?hospital=7&clinic=3&date=20&time=1.
		return String.format(Locale.US, "/keshi_of_day/?hospital=%s&clinic=%s&date=%d&time=%d", hospitalId, clinicId, date, time);
	}
}
