/*
 * Parses one day's schedule into a text and a state code for the morning and afternoon. Each
 * half-day object is expected to hold one entry whose key is the state code and whose value is the
 * text shown. For example, {"1":"text"} gives STATE_VALID. If a half is missing it keeps its
 * defaults: STATE_INVALID and the preset text.
 */
package me.garsavio.QDHealth.Data;

import java.util.Iterator;

import me.garsavio.G7Annotation.json.JsonSerializable;

import org.json.JSONObject;

public class GuahaoSchedule implements JsonSerializable {
	public static final int STATE_VALID = 1;
	public static final int STATE_TO_START = 2;
	public static final int STATE_INVALID = 3;
	public static final int STATE_FULL = 4;

	public static final int TIME_MORNING = 1;
	public static final int TIME_AFTERNOON = 2;

	private String mDate;

	private String mMorningSchedule = "不放号";
	private int mMorningState = STATE_INVALID;

	private String mAfternoonSchedule = "不放号";
	private int mAfternoonState = STATE_INVALID;

	@Override
	public GuahaoSchedule fromJSONObject(JSONObject obj) {
		mDate = obj.optString("date", "");

		JSONObject item = null;

		// Only the first key is read. An empty object makes next() throw, which is caught, so the
		// defaults stay. A non-numeric key has its text already stored before valueOf throws,
		// which leaves a new text paired with STATE_INVALID.
		item = obj.optJSONObject("morning_schedule");
		if (item != null) {
			Iterator<String> iterator = item.keys();
			try {
				String key = iterator.next();
				mMorningSchedule = item.getString(key);
				mMorningState = Integer.valueOf(key);
			} catch (Exception e) {

			}
		}

		item = obj.optJSONObject("afternoon_schedule");
		if (item != null) {
			Iterator<String> iterator = item.keys();
			try {
				String key = iterator.next();
				mAfternoonSchedule = item.getString(key);
				mAfternoonState = Integer.valueOf(key);
			} catch (Exception e) {

			}
		}
		return this;
	}

	public String getAfternoonSchedule() {
		return mAfternoonSchedule;
	}

	public int getAfternoonState() {
		return mAfternoonState;
	}

	public String getDate() {
		return mDate;
	}

	public String getMorningSchedule() {
		return mMorningSchedule;
	}

	public int getMorningState() {
		return mMorningState;
	}

	@Override
	public JSONObject toJSONObject() {
		return null;
	}

}
