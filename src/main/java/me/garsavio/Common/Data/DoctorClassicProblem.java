/*
 * One question-and-answer entry of a doctor, filled from JSON by fromJSONObject, which returns the
 * same instance.
 */
package me.garsavio.Common.Data;

import org.json.JSONObject;

public class DoctorClassicProblem {
    private String mAnswer;
    private int mFavorNum;
    private String mProblemId;
    private String mProblemTime;
    private String mQuestion;
    private double mStar;

    public DoctorClassicProblem fromJSONObject(JSONObject json) {
        // optString without a default gives an empty string when the id key is absent.
        this.mProblemId = json.optString("id");
        // A missing or non-numeric star falls back to 4.5 rather than 0.
        this.mStar = json.optDouble("star", 4.5d);
        this.mQuestion = json.optString("ask", "");
        this.mAnswer = json.optString("answer", "");
        // A missing favor count reads as 0.
        this.mFavorNum = json.optInt("favor_num", 0);
        this.mProblemTime = json.optString("time", "");
        return this;
    }

    public String getAnswer() {
        return this.mAnswer;
    }

    public int getFavorNum() {
        return this.mFavorNum;
    }

    public String getProblemId() {
        return this.mProblemId;
    }

    public String getProblemTime() {
        return this.mProblemTime;
    }

    public String getQuestion() {
        return this.mQuestion;
    }

    public double getStar() {
        return this.mStar;
    }
}
