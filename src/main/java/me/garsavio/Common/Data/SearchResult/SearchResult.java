/*
 * Abstract base for the search results. Each subclass parses JSON into a fresh instance of itself,
 * and toString prints the inherited JSON form.
 */
package me.garsavio.Common.Data.SearchResult;

import me.garsavio.G7Annotation.json.BaseBean;

import org.json.JSONObject;

/**
 * 检索Bean基类
 *
 */
public abstract class SearchResult extends BaseBean {
    /**
     * 返回子类对象
     * @return SearchResult
     */
    abstract public SearchResult cloneFromJSONObject(JSONObject jsonObject);
    
    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}
