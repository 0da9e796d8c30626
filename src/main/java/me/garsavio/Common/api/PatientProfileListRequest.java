/*
 * Fetches the patient profile list and turns the JSON array reply into PatientProfileInfo objects.
 * It does this through a static parser that other code can also call on a raw reply.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;

public class PatientProfileListRequest extends GetRequest {

	public PatientProfileListRequest(RequestListener requestListener) {
		super(requestListener);
	}

	/**
	 * Returns null when parsing throws, dropping any profiles read so far.
	 */
	public static ArrayList parseProfileList(String response) {
		ArrayList<PatientProfileInfo> profileList = new ArrayList<PatientProfileInfo>();
		try {
			JSONArray array = new JSONArray(response);
			for (int i=0; i < array.length(); i++) {
				PatientProfileInfo profile = new PatientProfileInfo();
				profile.fromJSONObject(array.optJSONObject(i));
				profileList.add(profile);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return profileList;
	}

	@Override
	protected Result parseResult(Context context, String content) {
		ArrayList profileList = parseProfileList(content);
		return new Result(profileList);
	}
	
	private int profileId = -1;
	
	@Override
	public String getPath() {
		// -1 selects the plain list path; any other value adds an id query, e.g. 4 gives ?id=4.
		return profileId == -1 ? "/api/patient_profile/" : String.format(Locale.US, "/api/patient_profile/?id=%d", profileId);
	}
}
