/*
 * Recommended app entry with link, image, text, info and title, built from one JSON object by
 * parseFromJson.
 */
package me.garsavio.Common.api;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendApp {

    public String url;
    public String image;
    public String text;
    public String info;
    public String title;

    /**
     * All five keys are required, and any missing one makes this return null, which callers have
     * to skip.
     */
    public static RecommendApp parseFromJson(JSONObject jsonObj) {
        RecommendApp object;

        try {
            object = new RecommendApp();
            object.url = jsonObj.getString("url");
            object.info = jsonObj.getString("info");
            object.image = jsonObj.getString("image");
            object.text = jsonObj.getString("text");
            object.title = jsonObj.getString("title");
        } catch (JSONException e) {
            object = null;
            e.printStackTrace();
        }

        return object;
    }
}
