/*
 * Gathers what is shown beside a problem: an optional related disease, optional channel info, a
 * list of SimilarProblem objects and a list of DoctorRecommends objects. fromJSONObject fills
 * these in a fixed order inside one try block and always returns this instance, even when parsing
 * fails partway through.
 */
package me.garsavio.Common.Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProblemRelatedInfo {

	private ArrayList mRecommendsList;
	private ArrayList mSimilarProblemList;
	private ProblemRelatedInfo$RelatedDisease mRelatedDisease;
	private ChannelInfo mChannelInfo;
	
	public ChannelInfo getChannelInfo() {
		return mChannelInfo;
	}

	public ArrayList getRecommendsList() {
		return mRecommendsList;
	}

	public ProblemRelatedInfo$RelatedDisease getRelatedDisease() {
		return mRelatedDisease;
	}

	public ArrayList getSimilarProblemList() {
		return mSimilarProblemList;
	}

	public ProblemRelatedInfo fromJSONObject(JSONObject json) {
		JSONObject jsonObject;
		try {
			// The disease and channel objects are optional; when they are absent, the getters
			// return the previous values, which are null on a new object.
			jsonObject = json.optJSONObject("disease");
			if (jsonObject != null) {
				this.mRelatedDisease = new ProblemRelatedInfo$RelatedDisease().fromJSONObject(jsonObject);
			}
			
			jsonObject = json.optJSONObject("info_channel");
			if (jsonObject != null) {
				mChannelInfo = new ChannelInfo().fromJSONObject(jsonObject);
			}
			
			// The list is created even when the array is missing, so after a normal parse
			// getSimilarProblemList returns an empty list rather than null.
			mSimilarProblemList = new ArrayList();
			JSONArray similarProblemsArray = json.optJSONArray("similar_problems");
			if (similarProblemsArray != null) {
				for (int i = 0; i < similarProblemsArray.length(); i++) {
					// getJSONObject throws when an element is not an object; the catch below then
					// stops parsing, keeps the items already added, and skips every later step, so
					// the recommends list is never created.
					jsonObject = similarProblemsArray.getJSONObject(i);
					SimilarProblem similarProblem = new SimilarProblem().fromJSONObject(jsonObject);
					mSimilarProblemList.add(similarProblem);
				}
			}
			
			mRecommendsList = new ArrayList();
			JSONArray recommendsArray = json.optJSONArray("doctor_recommends");
			if (recommendsArray != null) {
				for (int i = 0; i < recommendsArray.length(); i++) {
					jsonObject = recommendsArray.getJSONObject(i);
					DoctorRecommends recommend = new DoctorRecommends().fromJSONObject(jsonObject);
					this.mRecommendsList.add(recommend);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return this;
	}
}
