/*
 * Fetches a page of a clinic's problems together with up to two doctors, and parses both lists
 * from one JSON reply into a ClinicProblemsResult. The path carries the clinic id, the start
 * offset, the count and the app id. getPath reads the app id from the GarsavioApp singleton each
 * time it is called.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.Common.api.GetRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.QDClinicDoctor;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClinicProblemsRequest extends GetRequest {

	private int clinicId;
	private int startNum;
	private int count;
	
	public ClinicProblemsRequest(int id, int start, int drc, RequestListener listener) {
		super(listener);
		this.clinicId = id;
		this.startNum = start;
		this.count = drc;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		ClinicProblemsResult result = new ClinicProblemsResult();
		try{
			JSONObject respObject = new JSONObject(content);
			// getJSONArray throws when "problems" is missing, which jumps to the catch and leaves
			// both lists empty.
			JSONArray dataArray = respObject.getJSONArray("problems");
			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject itemObj = dataArray.optJSONObject(i);
	    		ClinicProblem problem = (ClinicProblem) new ClinicProblem().fromJSONObject(itemObj);
	    		result.problems.add(problem);
	    		
			}
			// If "doctors" is missing, the exception is caught after the problems were already
			// filled, so the result keeps the problems and has no doctors.
			JSONArray dataArray2 = respObject.getJSONArray("doctors");
			// at most two doctors are kept
			for (int i = 0; i < dataArray2.length() && i < 2; i++) {
				JSONObject itemObj = dataArray2.optJSONObject(i);
				QDClinicDoctor doctor = (QDClinicDoctor) new QDClinicDoctor().fromJSONObject(itemObj);
				result.doctors.add(doctor);
				// Logs each kept doctor's name at error level.
				Log.e("DOC", doctor.getDoctorName());
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		// A Result is returned even after a failure, holding whatever was parsed before the
		// exception.
		return new Result(result);
	}

	@Override
	public String getPath() {
		return String.format(Locale.CHINA, "/api/third_party/clinic/%d/problems/?app=%d&start_num=%d&count=%d",
				clinicId, GarsavioApp.getInstance().getAppId(), startNum, count);
	}

}
