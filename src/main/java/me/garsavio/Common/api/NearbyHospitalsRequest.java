/*
 * Lists hospitals near a position, optionally filtered by department, and parses the top-level
 * JSON array reply into HospitalInfo objects. Every path asks for baidu coordinates.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.Locale;

import me.garsavio.Common.Data.Poi.HospitalInfo;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyHospitalsRequest extends GetRequest {

	private double longitude;
	private double latitude;
	private String department;

	public NearbyHospitalsRequest(double longitude, double latitude,
			String department, RequestListener listener) {
		super(listener);
		this.longitude = longitude;
		this.latitude = latitude;
		this.department = department;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		Result rst;
		try {
			LinkedList list = new LinkedList();

			JSONArray jarr = new JSONArray(result);
			for (int i = 0; i < jarr.length(); i++) {
				JSONObject json = jarr.optJSONObject(i);
				HospitalInfo hospitalInfo = new HospitalInfo()
						.fromJSONObject(json);
				// Entries for which fromJSONObject returns null are dropped from the list.
				if (hospitalInfo != null)
					list.add(hospitalInfo);
			}
			rst = new Result(list);
		} catch (JSONException e) {
			e.printStackTrace();
			// Invalid JSON makes parseResult return null itself rather than a Result.
			rst = null;
		}
		return rst;
	}

	@Override
	public String getPath() {
		// A null department leaves out the department parameter; otherwise it is URL-encoded.
		// Coordinates use six decimals with a period, e.g. latitude 31.2304 becomes 31.230400.
		if (department == null)
			return String.format(Locale.US,
					"/api/hospital/nearby?la=%.6f&lo=%.6f&coord=baidu",
					latitude, longitude);
		else
			return String.format(Locale.US,
					"/api/hospital/nearby?la=%.6f&lo=%.6f&department=%s&coord=baidu",
					latitude, longitude, URLEncoder.encode(department));
	}

}
