/*
 * Read-only recommendation entry pairing a doctor's name, title, image, id and hospital with a
 * news item title and id. The fields can be filled only by fromJSONObject, since the class has no
 * setters.
 */
package me.garsavio.Common.Data;

import org.json.JSONObject;

public class DoctorRecommends {
    private String mDoctorId;
    private String mDoctorImage;
    private String mDoctorName;
    private String mDoctorTitle;
    private String mHospital;
    private boolean mIsGarsavioDoctor;
    private int mNewsId;
    private String mTitle;

    /**
     * Fills this instance and returns it. Strings default to an empty string, news_id to -1 when
     * absent, and is_garsavio_doctor to false.
     */
    public DoctorRecommends fromJSONObject(JSONObject json) {
        // The image value is stored as given, without checking that it is a URL.
        this.mDoctorImage = json.optString("doc_image", "");
        this.mDoctorName = json.optString("doc_name", "");
        this.mDoctorTitle = json.optString("doc_title", "");
        // The doctor id is kept as a string, so a numeric id in the JSON becomes its text form.
        this.mDoctorId = json.optString("doc_id", "");
        this.mTitle = json.optString("title", "");
        this.mHospital = json.optString("hospital", "");
        this.mNewsId = json.optInt("news_id", -1);
        // optBoolean also accepts the strings "true" and "false"; any other value gives false.
        this.mIsGarsavioDoctor = json.optBoolean("is_garsavio_doctor", false);
        return this;
    }

    public String getDoctorId() {
        return this.mDoctorId;
    }

    public String getDoctorImage() {
        return this.mDoctorImage;
    }

    public String getDoctorName() {
        return this.mDoctorName;
    }

    public String getDoctorTitle() {
        return this.mDoctorTitle;
    }

    public String getHospital() {
        return this.mHospital;
    }

    public int getNewsId() {
        return this.mNewsId;
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Reads the flag parsed from is_garsavio_doctor, not anything derived from the other fields.
     */
    public boolean isGarsavioDoctor() {
        return this.mIsGarsavioDoctor;
    }
}
