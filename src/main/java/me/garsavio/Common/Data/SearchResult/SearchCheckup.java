/*
 * Search result for a checkup item, carrying the "id" and "name" strings mapped by JsonField.
 */
package me.garsavio.Common.Data.SearchResult;

import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONObject;

/**
 * 医学检验检索结果
 *
 */
public class SearchCheckup extends SearchResult{

    @JsonField(key = "id")
    private String mCheckupId;
    @JsonField(key = "name")
    private String mName;
    
    /**
     * Builds a fresh instance from the JSON and leaves this one untouched, so any instance can act
     * as a factory.
     */
    @Override
    public SearchCheckup cloneFromJSONObject(JSONObject jsonObject) {
        return (SearchCheckup) (new SearchCheckup()).fromJSONObject(jsonObject);
    }

    public String getCheckupId() {
        return mCheckupId;
    }

    public String getName() {
        return mName;
    }
}
