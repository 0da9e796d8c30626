/*
 * Fetches the image list for one disease and builds a DiseaseImage from the id, source, height and
 * width of each JSON array element.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiseaseImagesRequest extends GetRequest {
	private String diseaseId;

	public DiseaseImagesRequest(String diseaseId, RequestListener listener) {
		super(listener);
		this.diseaseId = diseaseId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		Result result;
		try {
			JSONArray jsonArray = new JSONArray(response);
			List<DiseaseImage> imageList = new LinkedList<DiseaseImage>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.optJSONObject(i);
				DiseaseImage image = new DiseaseImage();
				// All four keys are required per element; one missing key throws and fails the
				// whole list.
				image.imageId = obj.getString("id");
				image.source = obj.getString("source");
				image.height = obj.getInt("height");
				image.width = obj.getInt("width");
				imageList.add(image);
			}
			result = new Result(imageList);
		} catch (JSONException e) {
			// On a JSON error the method returns null itself, not a Result.
			result = null;
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getPath() {
		// This path has no trailing slash: id 12 gives /api/disease_images/12.
		return String.format("/api/disease_images/%s", this.diseaseId);
	}

}
