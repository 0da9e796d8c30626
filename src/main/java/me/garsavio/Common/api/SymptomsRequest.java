/*
 * Sends a list of symptoms with gender and age and parses the reply into likely conditions and
 * other symptom ids. getPath joins the symptoms into one comma-separated path segment; parseResult
 * reads condition_list and other_symptoms into a SymptomsResult.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.List;
import java.util.Locale;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymptomsRequest extends GetRequest {
	private List symptoms;
	private int gender;
	private int age;

	public SymptomsRequest(List symptoms, int age, int gender, RequestListener listener)
	{
		super(listener);
		this.symptoms = symptoms;
		this.age = age;
		this.gender = gender;
	}
	
	@Override
	protected Result parseResult(Context context, String result) {
		SymptomsResult symptomsResult = null;
		try {
			symptomsResult = new SymptomsResult();
			JSONObject json = new JSONObject(result);

			JSONArray conditions = json.getJSONArray("condition_list");
			for (int i = 0; i < conditions.length(); i++) {
				// Each condition is a positional array of code, name, category and probability,
				// e.g. ["c","n","k",0.3].
				JSONArray jsonCondition = conditions.getJSONArray(i);
				ConditionInfo condition = new ConditionInfo();
				condition.code = jsonCondition.getString(0);
				condition.name = jsonCondition.getString(1);
				condition.category = jsonCondition.getString(2);
				condition.probability = jsonCondition.getDouble(3);
				
				symptomsResult.conditions.add( condition );
			}

			JSONArray otherSymptoms = json.getJSONArray("other_symptoms");
			for (int i = 0; i < otherSymptoms.length(); i++) {
				symptomsResult.otherSymptoms.add( otherSymptoms.getInt(i) );
			}
			
		} catch (JSONException e) {
			// A JSON error keeps whatever was added so far, so a missing other_symptoms still
			// returns the parsed conditions.
			e.printStackTrace();
		}
		return new Result(symptomsResult);
	}

	@Override
	public String getPath() {
		StringBuilder sb = new StringBuilder();
		// Joins each element's string form with commas and no spaces, e.g. [3, 17, 42] gives
		// "3,17,42"; an empty list gives an empty segment.
		for (int i = 0; i < symptoms.size(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(symptoms.get(i));
		}
		// Gender comes before age in the query, although the constructor takes age first.
		return String.format(Locale.US, "/namcs/api_symptoms/%s/?gender=%d&age=%d", sb.toString(), gender, age);
	}

}
