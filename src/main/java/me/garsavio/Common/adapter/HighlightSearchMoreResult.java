/*
 * A search-result item that holds only a type key and a label, used by
 * HighlightKnowledgeSearchAdapter as the "more" row that follows a shortened group. Its JSON
 * methods build nothing and return null.
 */
package me.garsavio.Common.adapter;

import me.garsavio.Common.Data.SearchResult.SearchResult;

import org.json.JSONObject;

public class HighlightSearchMoreResult extends SearchResult{

	/**
	 * This is the type key, such as "doctor", of the group the row follows.
	 */
	private String name;
	/**
	 * This is the label shown in the row.
	 */
	private String text;

    public String getName() {
        return name;
    }

    public SearchResult parseJSON(JSONObject json) {
        return null;
    }
	
	
	public HighlightSearchMoreResult(String name, String text){
		this.name = name;
		this.text = text;
	}
	
	public String getText() { return text; }
	
	
	
	@Override
	public SearchResult cloneFromJSONObject(JSONObject json) {
		return null;
	}
	@Override
	public Object fromJSONObject(JSONObject json) {
		return parseJSON(json);
	}
	@Override
	public JSONObject toJSONObject() {
		return null;
	}
	
	
	
}
