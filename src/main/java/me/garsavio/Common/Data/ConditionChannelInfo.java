/*
 * Pairs a condition id with a nested channel object and converts both to and from JSON. The
 * info_channel sub-object is handed to ChannelInfo for parsing and writing.
 */
package me.garsavio.Common.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionChannelInfo {
	private static final String CONDITION_ID = "condition_id";

	private static final String INFO_CHANNEL = "info_channel";

	private ChannelInfo mChannelInfo;

	private int mConditionId;

	public ConditionChannelInfo() {
		super();
	}

	public ConditionChannelInfo fromJSONObject(JSONObject jsonObject) {
		// An absent condition_id becomes -1 here, unlike the 0 that a plain optInt would give.
		mConditionId = jsonObject.optInt(CONDITION_ID, -1);
		mChannelInfo = (new ChannelInfo()).fromJSONObject(jsonObject.optJSONObject(INFO_CHANNEL));
		return this;
	}

	public ChannelInfo getChannelInfo() {
		return mChannelInfo;
	}

	public int getConditionId() {
		return mConditionId;
	}

	public JSONObject toJSONObject() {
		JSONObject jsonObjet = new JSONObject();
		try {
			jsonObjet.put(CONDITION_ID, mConditionId);
			jsonObjet.put(INFO_CHANNEL, mChannelInfo.toJSONObject());
		} catch (JSONException e) {
		}
		return jsonObjet;
	}

	public String toString() {
		return toJSONObject().toString();
	}
}
