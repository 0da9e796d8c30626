/*
 * Posts a problem id and a doctor id, sent as doc_type, to the problem creation endpoint and reads
 * back a ProblemCreationResult.
 */
package me.garsavio.Common.api;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class ProblemCreateRequest extends PostRequest {

	private String docType;
	private String problemId;

	public ProblemCreateRequest(String problemId, String doctorId, RequestListener l) {
		super(l);
		this.problemId = problemId;
		this.docType = doctorId;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		Result result;
		// Logs every raw reply at error level before parsing.
		Log.e("creationResult", response);
		
		try {
			ProblemCreationResult crResult = new ProblemCreationResult();
			JSONObject jo = new JSONObject(response);
			// Both id and text are required: either one missing sends control to the catch and the
			// whole result becomes null.
			crResult.id = jo.getString("id");
			crResult.text = jo.getString("text");
			// When info_channel is absent infoChannelId keeps its -1 default; title and docType
			// are left empty here.
			if (jo.has("info_channel")) {
				JSONObject channel = jo.getJSONObject("info_channel");
				crResult.infoChannelId = channel.getInt("info_channel_id");
				crResult.infoChannelName = channel.getString("info_channel_name");
				crResult.infoChannelType = channel.getString("info_channel_type");
			}
			result = new Result(crResult);
		} catch (JSONException ex) {
			ex.printStackTrace();
			result = null;
		}
		return result;
	}
	
	@Override
	public String getPath() {
		return String.format("/api/problem/creation/");
	}

	@Override
	protected String[] getParamPairs() {
		return new String[] { "problem_id", problemId,
				"doc_type", docType 
		};
	}
}
