/*
 * Drug search result holding the "id" and "name" strings mapped by JsonField.
 */
package me.garsavio.Common.Data.SearchResult;

import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONObject;

/**
 * 药品检索结果
 *
 */
public class SearchDrug extends SearchResult {
    @JsonField(key = "id")
    private String mDrugId;
    @JsonField(key = "name")
    private String mDrugName;
    
    /**
     * Each call yields a new parsed instance and leaves the receiver unchanged.
     */
    @Override
    public SearchDrug cloneFromJSONObject(JSONObject jsonObject) {
        return (SearchDrug) (new SearchDrug()).fromJSONObject(jsonObject);
    }


    public String getDrugId() {
        return mDrugId;
    }

    public String getDrugName() {
        return mDrugName;
    }
}
