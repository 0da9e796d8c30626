/*
 * Search result for a disease. It maps "alias", "id" and "name" through JsonField and declares
 * three int match-kind codes, 1 to 3.
 */
package me.garsavio.Common.Data.SearchResult;

import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONObject;

/**
 * 疾病检索结果
 *
 */
public class SearchDisease extends SearchResult {
    
    /**
     * 匹配的是39的疾病
     */
    public static final int DISEASE_39 = 3;

    /**
     * 匹配的是38+的疾病
     */
    public static final int DISEASE_LOCAL = 2;
    
    /**
     * 匹配的症状下的疾病
     */
    public static final int DISEASE_SYMPTOM = 1;

    @JsonField(key = "alias")
    private String mAlias;
    /**
     * The id is an int here, unlike the string ids of several sibling results. Its annotation
     * names -1 as the default.
     */
    @JsonField(key = "id", defaultValue = "-1")
    private int mDiseaseId;
    @JsonField(key = "name")
    private String mDiseaseName;
    
    /**
     * Parses into a new instance; the receiver only serves as the factory.
     */
    @Override
    public SearchDisease cloneFromJSONObject(JSONObject jsonObject) {
        return (SearchDisease) (new SearchDisease()).fromJSONObject(jsonObject);
    }


    public String getAlias() {
        return mAlias;
    }

    public int getDiseaseId() {
        return mDiseaseId;
    }

    public String getDiseaseName() {
        return mDiseaseName;
    }
}
