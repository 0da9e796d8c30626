/*
 * Posts new content to an existing problem, and the reply becomes an OrderInfo. The payload list
 * is encoded once in the constructor by ProblemCreationRequest.buildContent and sent as the
 * content form parameter.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.ArrayList;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class ProblemContentCreateRequest extends ApiRequest {
	private String problemId;
	private String content;
	
	public ProblemContentCreateRequest(String problemId, ArrayList payload, RequestListener listener) {
		super(listener);
		this.problemId = problemId;
		// Encoded here so that getParamPairs only returns the stored string.
		content = ProblemCreationRequest.buildContent(payload, null);
	}

	@Override
	protected Result parseResult(Context context, String content) {
		OrderInfo orderInfo;
		try {
			orderInfo = new OrderInfo();
			JSONObject jsonobj = new JSONObject(content);
			// content_id and text are required; info_channel and exceed_limit_string are optional.
			orderInfo.contentId = jsonobj.getInt("content_id");
			orderInfo.text = jsonobj.getString("text");
			if (jsonobj.has("info_channel")) {
				JSONObject infoChannel = jsonobj.getJSONObject("info_channel");
				orderInfo.channelId = infoChannel.getInt("info_channel_id");  
				orderInfo.channelName = infoChannel.getString("info_channel_name");  
				orderInfo.channelType = infoChannel.getString("info_channel_type");  
			}
			
			if (jsonobj.has("exceed_limit_string")) {
				orderInfo.exceedLimitString = jsonobj.getString("exceed_limit_string");
			}
			
			Result result = new Result(orderInfo);
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
			orderInfo = null;
			// On a parse error the method returns null itself, not a Result wrapping null, so
			// callers get no Result object.
			return null;
		}
	}
	
	@Override
	public HttpMethod getMethod() {
		// Declared here because this class extends ApiRequest directly rather than PostRequest.
		return HttpMethod.Post;
	}

	@Override
	public String getPath() {
		return String.format("/api/problem/%s/content/creation/", problemId);
	}
	
	@Override
	protected String[] getParamPairs() {
		return new String[] { "content", content };
	}
}
