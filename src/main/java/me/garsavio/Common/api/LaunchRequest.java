/*
 * Fetches the launch configuration and builds a LaunchConfig from the index_image_list array and
 * the force_daily_request flag.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchRequest extends GetRequest {

	public LaunchRequest(RequestListener requestListener) {
		super(requestListener);
	}

	@Override
	protected Result parseResult(Context context, String content) {
		LaunchConfig launchConfig = new LaunchConfig();

		try {
			JSONObject obj = new JSONObject(content);
			// index_image_list and each image_url are required; a missing one aborts parsing at
			// that point.
			JSONArray imageArray = obj.getJSONArray("index_image_list");
			List<LaunchImage> imageList = new ArrayList<LaunchImage>();
			for (int i = 0; i < imageArray.length(); i++) {
				JSONObject tmpObj = imageArray.getJSONObject(i);
				String url = tmpObj.getString("image_url");
				LaunchImage image = new LaunchImage();
				image.setImageUrl(url);
				if (tmpObj.has("id")) {
					image.setId(tmpObj.getString("id"));
				}
				if (tmpObj.has("type")) {
					image.setType(tmpObj.getString("type"));
				}
				imageList.add(image);
			}
			// The list is stored only after every image has parsed. An error inside the loop
			// therefore leaves the image list null, and a missing force_daily_request leaves the
			// flag false.
			launchConfig.setImageList(imageList);
			launchConfig.setForceDailyRequest(obj.getBoolean("force_daily_request"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The config is returned even after a parse error, so the payload is never null.
		return new Result(launchConfig);
	}

	@Override
	public String getPath() {
		return "/api/launch_request/";
	}
}
