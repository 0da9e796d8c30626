/*
 * Fetches the user's favored hospitals, optionally limited to given ids. Each row of the JSON
 * array reply becomes a FavoredHospital.
 */
package me.garsavio.Common.api;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.Data.FavoredHospital;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class FavorHospitalRequest extends GetRequest {
	private String hospitalIds;
	
	public FavorHospitalRequest(List<String> ids, RequestListener requestListener) {
		super(requestListener);
		// An empty id list leaves hospitalIds null, so getPath falls back to the unfiltered path.
		if (ids.size() > 0)
			hospitalIds = StringUtil.join("|", ids);
	}
	
	public FavorHospitalRequest(RequestListener requestListener) {
		super(requestListener);
	}	
	
	@Override
	protected Result parseResult(Context context, String content) {
		List<FavoredHospital> hospitals = new ArrayList<FavoredHospital>();
		try {
			JSONArray array = new JSONArray(content);
			for (int i=0; i < array.length(); i++) {
				// Each row is a positional array: id, name, grade, then a flag for having a
				// registration phone.
				JSONArray row = array.optJSONArray(i);
				FavoredHospital hospital = new FavoredHospital();
				hospital.setHospitalId(row.getString(0));
				hospital.setHospitalName(row.getString(1));
				hospital.setGrade(row.getString(2));
				hospital.setHasRegPhone(row.getBoolean(3));
				hospitals.add(hospital);
			}
		} catch (JSONException e) {
			// A parse error keeps the hospitals read before it and returns that partial list.
			e.printStackTrace();
		}
		return new Result(hospitals);
	}
	
	@Override
	public String getPath() {
		// TextUtils.isEmpty treats null and "" alike. Otherwise ids such as "5|9" are URL-encoded,
		// giving id=5%7C9.
		return TextUtils.isEmpty(hospitalIds) ? "/api/favor/hospital/" : String.format("/api/favor/hospital/?id=%s", URLEncoder.encode(hospitalIds));
	}
	
}
