/*
 * Holds three option groups for filtering hospitals: grade, district and department. Each group is
 * read from a JSON object that maps an id key to a display name. fromJSONObject builds each group
 * as a sorted list of FilterParam and restores at most one selection per group from the grade_sel,
 * area_sel and kid_sel keys. toJSONObject writes the same shape back, so a saved filter
 * round-trips. The lists are null until fromJSONObject has run, and toJSONObject would throw
 * NullPointerException before that.
 */
package me.garsavio.QDHealth.Data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import me.garsavio.G7Annotation.json.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GuahaoFilter implements JsonSerializable {

	/**
	 * filterValue is the JSON key (the id), filterName is the text shown for it, and selected
	 * marks the user's choice.
	 */
	public static class FilterParam {
		public String filterName;
		public String filterValue;
		public boolean selected = false;
	}

	public ArrayList districtsList;
	public ArrayList departmentsList;
	public ArrayList gradesList;
	/**
	 * Built-in options used when no saved filter exists. Grade keys are 7, 5, 3 and 1, area keys
	 * run from 1 to 10, and kid keys run from 1 to 9.
	 */
	private static final String DEF_FILTER_STR = "{\"grade\":" + "{\"7\":\"三级甲等\","
			+ "\"5\":\"三级乙等\",\"3\":\"二级甲等\",\"1\":\"二级乙等\"},\"area\":" + "{\"1\":\"市南区\","
			+ "\"2\":\"市北区\",\"3\":\"崂山区\",\"4\":\"李沧区\",\"5\":\"城阳区\","
			+ "\"6\":\"黄岛区\",\"7\":\"胶州\"," + "\"8\":\"即墨\",\"9\":\"平度\",\"10\":\"莱西\""
			+ "},\"kid\":{\"1\":\"内科\",\"2\":\"外科\",\"3\":\"妇儿\",\"4\":\"中医\","
			+ "\"5\":\"口腔\",\"6\":\"耳鼻咽喉头颈\"," + "\"7\":\"眼科\",\"8\":\"皮肤\",\"9\":\"其他\"}}";

	/**
	 * If the constant failed to parse, the caught exception would leave all three lists null in
	 * the returned filter.
	 */
	public static GuahaoFilter defaultGuahaoFilter() {
		GuahaoFilter filter = new GuahaoFilter();
		JSONObject obj = null;
		try {
			obj = new JSONObject(DEF_FILTER_STR);
			filter.fromJSONObject(obj);
		} catch (JSONException e) {
		}
		return filter;
	}

	/**
	 * A null object gives an empty list, so the groups are never null after fromJSONObject.
	 */
	private ArrayList paramListFromJSONObject(JSONObject obj) {
		ArrayList dst = new ArrayList();
		if (obj != null) {
			Iterator<String> iterator = obj.keys();
			String key;
			while (iterator.hasNext()) {
				key = iterator.next();
				FilterParam item = new FilterParam();
				item.filterValue = key;
				item.filterName = obj.optString(key, "");
				dst.add(item);
			}
		}
		return dst;
	}

	private JSONObject paramListToJSONObject(ArrayList src) {
		JSONObject obj = new JSONObject();
		for (FilterParam param : (ArrayList<FilterParam>) src) {
			try {
				obj.put(param.filterValue, param.filterName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return obj;
	}

	@Override
	public GuahaoFilter fromJSONObject(JSONObject obj) {
		gradesList = paramListFromJSONObject(obj.optJSONObject("grade"));
		districtsList = paramListFromJSONObject(obj.optJSONObject("area"));
		departmentsList = paramListFromJSONObject(obj.optJSONObject("kid"));

		// Keys are compared as integers when both parse, so area "10" sorts after "9", not after
		// "1". If either key is not an integer, the shorter key comes first and equal lengths
		// compare as strings, so "a" precedes "bc". Grade keys 7, 5, 3 and 1 end up ordered 1, 3,
		// 5, 7.
		Comparator<FilterParam> comparator = new Comparator<FilterParam>() {

			@Override
			public int compare(FilterParam lhs, FilterParam rhs) {
				int result;
				try {
					result = Integer.valueOf(lhs.filterValue).intValue()
							- Integer.valueOf(rhs.filterValue).intValue();
				} catch (NumberFormatException e) {
					int l = lhs.filterValue.length();
					int r = rhs.filterValue.length();
					if (l == r)
						result = lhs.filterValue.compareTo(rhs.filterValue);
					else
						result = l - r;
				}
				return result;
			}
		};

		Collections.sort(gradesList, comparator);
		Collections.sort(districtsList, comparator);
		Collections.sort(departmentsList, comparator);

		// An empty or missing saved value selects nothing. Otherwise only the first param whose
		// key matches is marked.
		String savedSelected = obj.optString("grade_sel", "");
		if (!TextUtils.isEmpty(savedSelected)) {
			for (FilterParam param : (ArrayList<FilterParam>) (gradesList)) {
				if (param.filterValue.equals(savedSelected)) {
					param.selected = true;
					break;
				}
			}
		}

		savedSelected = obj.optString("area_sel", "");
		if (!TextUtils.isEmpty(savedSelected)) {
			for (FilterParam param : (ArrayList<FilterParam>) (districtsList)) {
				if (param.filterValue.equals(savedSelected)) {
					param.selected = true;
					break;
				}
			}
		}

		savedSelected = obj.optString("kid_sel", "");
		if (!TextUtils.isEmpty(savedSelected)) {
			for (FilterParam param : (ArrayList<FilterParam>) (departmentsList)) {
				if (param.filterValue.equals(savedSelected)) {
					param.selected = true;
					break;
				}
			}
		}
		return this;
	}

	/**
	 * Each *_sel key is written for every selected param, so if two params in a group are selected
	 * the last one in list order overwrites the earlier one.
	 */
	@Override
	public JSONObject toJSONObject() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("grade", paramListToJSONObject(gradesList));
			obj.put("area", paramListToJSONObject(districtsList));
			obj.put("kid", paramListToJSONObject(departmentsList));

			for (FilterParam param : (ArrayList<FilterParam>) (gradesList)) {
				if (param.selected)
					obj.put("grade_sel", param.filterValue);
			}

			for (FilterParam param : (ArrayList<FilterParam>) (districtsList)) {
				if (param.selected)
					obj.put("area_sel", param.filterValue);
			}

			for (FilterParam param : (ArrayList<FilterParam>) (departmentsList)) {
				if (param.selected)
					obj.put("kid_sel", param.filterValue);
			}
		} catch (JSONException e) {
		}
		return obj;
	}
}
