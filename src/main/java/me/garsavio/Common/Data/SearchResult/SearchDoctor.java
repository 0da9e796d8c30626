/*
 * Doctor search result whose fields are filled from the JSON keys named in each JsonField
 * annotation. It also implements Serializable with a fixed serialVersionUID, so serialized copies
 * stay readable as long as the fields don't change.
 */
package me.garsavio.Common.Data.SearchResult;

import java.io.Serializable;

import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONObject;

/**
 * 医生检索结果
 *
 */
public class SearchDoctor extends SearchResult implements Serializable{
    
    private static final long serialVersionUID = 1007749432695040251L;
    @JsonField(key = "hospital_name")
    private String mHospital;
    @JsonField(key = "title")
    private String mTitle;
    @JsonField(key = "department_name")
    private String mDepartment;
    @JsonField(key = "is_garsavio_doctor", defaultValue = "false")
    private boolean mIsGarsavioDoctor;
    @JsonField(key = "name")
    private String mDoctorName;
    @JsonField(key = "id")
    private String mDoctorId;
    /**
     * The initializer sets -1, matching the annotation default, so a doctor built without parsing
     * also reports -1 rather than 0.
     */
    @JsonField(key = "dist", defaultValue = "-1")
    private int mDistance = -1;
    @JsonField(key = "good_at")
    private String mGoodAt;
    
    /**
     * Returns a newly parsed doctor. The cast assumes fromJSONObject hands back the object it was
     * called on.
     */
    @Override
    public SearchDoctor cloneFromJSONObject(JSONObject jsonObject) {
        return (SearchDoctor) (new SearchDoctor()).fromJSONObject(jsonObject);
    }


    public String getDepartment() {
        return mDepartment;
    }

    public int getDistance() {
        return mDistance;
    }

    public String getDoctorId() {
        return mDoctorId;
    }

    public String getDoctorName() {
        return mDoctorName;
    }

    public String getGoodAt() {
        return mGoodAt;
    }

    public String getHospital() {
        return mHospital;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isGarsavioDoctor() {
        return mIsGarsavioDoctor;
    }
}
