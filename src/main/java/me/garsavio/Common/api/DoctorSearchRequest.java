/*
 * Searches doctors by free text near a position and turns the result_set array of the JSON reply
 * into a list of DoctorPracticeInfo. The constructor fixes the scope to local.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.Locale;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorSearchRequest extends GetRequest {
	
	private String query;
	private boolean localOnly;
	private double longitude;
	private double latitude;
	
	public DoctorSearchRequest(String query, double latitude, double longitude, RequestListener listener) {
		super(listener);
		this.query = query;
		this.longitude = longitude;
		this.latitude = latitude;
		this.localOnly = true;
	}
	
	@Override
	protected Result parseResult(Context context, String result) {
		Result rst;
		try {
			LinkedList list = new LinkedList();
			
			JSONObject json = new JSONObject(result);
			JSONArray jarr = json.getJSONArray("result_set");
			for( int i = 0; i < jarr.length(); i++ ){
				// Entries for which fromJSONObject returns null are left out, so the list can be
				// shorter than the array.
				JSONObject obj = jarr.optJSONObject(i);
				DoctorPracticeInfo info = (DoctorPracticeInfo) new DoctorPracticeInfo().fromJSONObject(obj);
				if( info != null )
					list.add(info);
			}
			rst = new Result(list);
		} catch (JSONException e) {
			// Invalid JSON or a missing result_set makes parseResult return null itself, not a
			// Result holding null.
			rst = null;
		}
		return rst;
	}
	
	@Override
	public String getPath() {
		// Locale.US keeps a period as the decimal mark; coordinates are rounded to five places,
		// e.g. 39.9042123 becomes 39.90421, and the query is URL-encoded.
		return String.format(Locale.US, "/api/doctor/search?scope=%s&la=%.5f&lo=%.5f&q=%s",
												localOnly ? "local" : "all",
												longitude,
												latitude,
												URLEncoder.encode(query));
	}

}
