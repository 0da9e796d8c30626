/*
 * Symptom search result mapping "alias", "id" and "name", with the same shape as SearchDisease.
 */
package me.garsavio.Common.Data.SearchResult;

import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONObject;

/**
 * 症状检索结果
 *
 */
public class SearchSymptom extends SearchResult {

    @JsonField(key = "alias")
    private String mAlias;
    /**
     * An int id whose annotation default is -1, as in SearchDisease.
     */
    @JsonField(key = "id", defaultValue = "-1")
    private int mSymptomId;
    @JsonField(key = "name")
    private String mSymptomName;
    
    /**
     * Parses into a new instance and leaves this one unchanged.
     */
    @Override
    public SearchSymptom cloneFromJSONObject(JSONObject jsonObject) {
        return (SearchSymptom) (new SearchSymptom()).fromJSONObject(jsonObject);
    }


    public String getAlias() {
        return mAlias;
    }

    public int getSymptomId() {
        return mSymptomId;
    }

    public String getSymptomName() {
        return mSymptomName;
    }
}
