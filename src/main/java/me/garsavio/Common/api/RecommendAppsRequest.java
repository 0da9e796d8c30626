/*
 * Fetches the Android app recommendations and builds a list of RecommendApp from the JSON array
 * reply.
 */
package me.garsavio.Common.api;

import android.content.Context;

import java.util.LinkedList;

import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;

public class RecommendAppsRequest extends GetRequest {

    public RecommendAppsRequest(me.garsavio.Common.net.RequestListener requestListener) {
        super(requestListener);
    }

    @Override
    protected Result parseResult(Context context, String content) {
        LinkedList<RecommendApp> apps;
        Result result = null;
        try {
            apps = new LinkedList<RecommendApp>();
            JSONArray jsonArray = new JSONArray(content);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Entries for which parseFromJson returns null are left out, so one bad entry does
                // not drop the rest.
                RecommendApp app = RecommendApp.parseFromJson(jsonArray.optJSONObject(i));
                if (app != null) {
                    apps.add(app);
                }
            }
            result = new Result(apps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When the reply is not a JSON array, the method returns null instead of a Result.
        return result;
    }

    @Override
    public String getPath() {
        return "/api/recommend_apps/android";
    }
}
