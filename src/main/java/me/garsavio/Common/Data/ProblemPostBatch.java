/*
 * Parses one batch of posts made by the same author at the same time. The batch's "type" letter
 * sets the user type for every post in it, and the batch's "content" field is a JSON array encoded
 * as a string, whose items become RemoteProblemPost objects. A request-assessment item is not
 * stored as a post; it only raises the reqAssess flag.
 */
package me.garsavio.Common.Data;

import java.util.Date;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProblemPostBatch {
	private boolean reqAssess;
	private Date createdTime;
	private String postBatchId;
	private LinkedList postList;

	public ProblemPostBatch() {
		this.reqAssess = false;
	}

	public Date getCreatedTime() {
		return this.createdTime;
	}

	public String getPostBatchId() {
		return this.postBatchId;
	}

	public LinkedList getPostList() {
		return this.postList;
	}

	public boolean hasReqAssess() {
		return this.reqAssess;
	}

	public ProblemPostBatch fromJSON(JSONObject json) {
		try {
			// A missing "created_time_ms" yields 0, which is the Unix epoch.
			this.createdTime = new Date(json.optLong("created_time_ms"));
			this.postBatchId = json.optString("id");
			this.postList = new LinkedList();

			int userType;
			// "p" gives 49, equal to UserType.USER, and "d" gives 67, equal to DOCTOR; any other
			// value, including a missing key, gives 119, equal to ASSESS.
			String type = json.optString("type");
			if (type.equals("p")) {
				userType = 49;
			} else if (type.equals("d")) {
				userType = 67;
			} else {
				userType = 119;
			}
			
			String strContent = json.optString("content");
			// "content" holds JSON text rather than an array, so it is parsed here; text that is
			// not a valid array throws JSONException.
			JSONArray content = new JSONArray(strContent);
			for (int i = 0; i < content.length(); i++) {
				JSONObject contentObj = content.optJSONObject(i);
				RemoteProblemPost post = new RemoteProblemPost().fromJSON(contentObj);
				if (post != null) {
					// 309 equals ContentType.REQ_ASSESS. Such items set the flag and are dropped,
					// so for example a batch of two texts and one request_assess ends up with two
					// posts and hasReqAssess true.
					if (post.getContentType() == 309) {
						this.reqAssess = true;
					} else {
						post.setUserType(userType);
						this.postList.add(post);
					}
				}
			}
			return this;
		} catch (JSONException e ) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, so callers must check for null, as ProblemDetail
		// does.
		return null;
	}
}
