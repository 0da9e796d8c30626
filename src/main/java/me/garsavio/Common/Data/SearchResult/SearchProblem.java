/*
 * Search result for an answered question: the asked text, the answer, the answering doctor,
 * hospital, clinic title, favor count, time, an image URL and an audio-answer flag. Each is mapped
 * by JsonField from the key shown on its field. Key names differ from field names: "ask" fills
 * mQuestion and "clinic_title" fills mTitle. Renaming a JSON key therefore means editing the
 * annotation, not the getter.
 */
package me.garsavio.Common.Data.SearchResult;

import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONObject;

/**
 * 搜病问题检索结果
 *
 */
public class SearchProblem extends SearchResult{
    @JsonField(key = "clinic_title")
    private String mTitle;
    @JsonField(key = "hospital_name")
    private String mHospital;
    @JsonField(key = "favor_num")
    private int mFavorNum;
    @JsonField(key = "doc_name")
    private String mDoctorName;
    @JsonField(key = "is_answer_audio")
    private boolean mIsAudio;
    @JsonField(key = "ask")
    private String mQuestion;
    @JsonField(key = "problem_id")
    private String mProblemId;
    @JsonField(key = "image")
    private String mImageUrl;
    @JsonField(key = "time")
    private String mTime;
    @JsonField(key = "doc_id")
    private String mDoctorId;
    @JsonField(key = "answer")
    private String mAnswer;
    
    /**
     * Builds a separate parsed instance; the receiver only serves as the factory and keeps its own
     * values.
     */
    @Override
    public SearchProblem cloneFromJSONObject(JSONObject jsonObject) {
        return (SearchProblem) (new SearchProblem()).fromJSONObject(jsonObject);
    }


    public String getAnswer() {
        return mAnswer;
    }

    public String getDoctorId() {
        return mDoctorId;
    }

    public String getDoctorName() {
        return mDoctorName;
    }

    public int getFavorNum() {
        return mFavorNum;
    }

    public String getHospital() {
        return mHospital;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getProblemId() {
        return mProblemId;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public String getTime() {
        return mTime;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isAudio() {
        return mIsAudio;
    }
}
