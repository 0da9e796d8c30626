/*
 * Pairs a tab's display name with its news type string, read from and written to JSON under "name"
 * and "news_types"; toString returns that JSON text.
 */
package me.garsavio.Common.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsTab
{
    private static final String NEWS_NAME = "name";
    private static final String NEWS_TYPES = "news_types";
    private String mName;
    private String mNewsType;
    
    public NewsTab()
    {
    }
    
    public NewsTab(String newsType, String name)
    {
        mNewsType = newsType;
        mName = name;
    }
    
    public NewsTab fromJSONObject(JSONObject jsonobject)
    {
        // Missing keys become empty strings, so after parsing neither field is null, while the
        // no-argument constructor leaves both null.
        mNewsType = jsonobject.optString("news_types", "");
        mName = jsonobject.optString("name", "");
        return this;
    }
    
    public String getName()
    {
        return mName;
    }
    
    public String getNewsType()
    {
        return mNewsType;
    }
    
    public JSONObject toJSONObject()
    {
        JSONObject jsonobject = new JSONObject();
        try
        {
            // org.json's put with a null value removes the key, so a tab with null fields
            // serializes without those keys.
            jsonobject.put("news_types", mNewsType);
            jsonobject.put("name", mName);
        }
        catch(JSONException e) { }
        return jsonobject;
    }
    
    public String toString()
    {
        return toJSONObject().toString();
    }
}
