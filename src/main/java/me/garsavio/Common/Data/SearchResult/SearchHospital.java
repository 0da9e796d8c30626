/*
 * Hospital search result mapping id, name, alias, grade, distance and the register-phone flag
 * through JsonField. Several of its fields use the same JSON keys as HospitalInfo:
 * hasRegisterPhone, grade, id and alias.
 */
package me.garsavio.Common.Data.SearchResult;

import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONObject;

/**
 * 医院检索结果
 *
 */
public class SearchHospital extends SearchResult{
    @JsonField(key = "hasRegisterPhone")
    private boolean mHasRegisterPhone;
    @JsonField(key = "grade")
    private String mGrade;
    @JsonField(key = "id")
    private String mHospitalId;
    /**
     * There is no initializer here, unlike in SearchDoctor, so an unparsed instance reports 0.
     * Only the annotation names -1.
     */
    @JsonField(key = "dist", defaultValue = "-1")
    private int mDistance;
    @JsonField(key = "alias")
    private String mAlias;
    @JsonField(key = "name")
    private String mName;
    
    /**
     * Parses into a new instance; the receiver is not modified.
     */
    @Override
    public SearchHospital cloneFromJSONObject(JSONObject jsonObject) {
        return (SearchHospital) (new SearchHospital()).fromJSONObject(jsonObject);
    }


    public String getAlias() {
        return this.mAlias;
    }

    public int getDistance() {
        return this.mDistance;
    }

    public String getGrade() {
        return this.mGrade;
    }

    public String getHospitalId() {
        return this.mHospitalId;
    }

    public String getName() {
        return this.mName;
    }

    public boolean hasRegisterPhone() {
        return mHasRegisterPhone;
    }
}
