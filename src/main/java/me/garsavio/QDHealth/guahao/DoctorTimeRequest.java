/*
 * GETs a doctor's registration slots for one date id and time id and parses the reply into a
 * GuahaoTimeInDay. It follows DepartmentTimeRequest but is keyed by doctor instead of clinic.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoTimeInDay;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Locale;

public class DoctorTimeRequest extends GuahaoGetRequest {

	private String hospitalId;
	private String doctorId;
	private int date;
	private int time;
	
	public DoctorTimeRequest(String uid, String did, int dateId, 
			int timeId, RequestListener listener) {
		
		super(listener);

		this.hospitalId = uid;
		this.doctorId = did;
		this.date = dateId;
		this.time = timeId;
	}
	
	@Override
	protected Result parseResult(Context context, String content) {
		// Null when parsing throws a JSONException; other exceptions are not caught here and
		// propagate to the caller.
		GuahaoTimeInDay guahaoTime = null;
		try {
			JSONObject jsonObject = new JSONObject(content);
			guahaoTime = new GuahaoTimeInDay().fromJSONObject(jsonObject);
		} catch (JSONException e) {
		}
		return new Result(guahaoTime);
	}

	@Override
	public String getPath() {
		// The doctor id goes under doc_id; for example, hospital "7", doctor "42", date 20 and
		// time 0 give /doctor_of_day/?hospital=7&doc_id=42&date=20&time=0.
		return String.format(Locale.US, "/doctor_of_day/?hospital=%s&doc_id=%s&date=%d&time=%d", hospitalId, doctorId, 
				date, time);
	}
}
