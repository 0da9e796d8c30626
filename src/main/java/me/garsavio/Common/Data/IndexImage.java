/*
 * Image entry that is read from JSON and written back to JSON under the keys id, type and
 * image_url. toString emits that JSON text, which fromJSONObject can parse back into the same
 * values. Without parsing, an instance holds an empty URL, an empty type and id -1.
 */
package me.garsavio.Common.Data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexImage {
    private static final String INDEX_IMAGE_ID = "id";
    private static final String INDEX_IMAGE_TYPE = "type";
    private static final String INDEX_IMAGE_URL = "image_url";
    private String mImageUrl = "";
    private String mType = "";
    private int mImageId = -1;

    public IndexImage fromJSONObject(JSONObject json) {
        // A null JSON object leaves the defaults in place and still returns this instance.
        if (json != null) {
            this.mImageUrl = json.optString(INDEX_IMAGE_URL, "");
            // optString without a default gives an empty string when the type is absent.
            this.mType = json.optString(INDEX_IMAGE_TYPE);
            this.mImageId = json.optInt("id", -1);
        }
        return this;
    }

    public int getImageId() {
        return this.mImageId;
    }

    public String getImageType() {
        return this.mType;
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    /**
     * Only the type is checked, so an entry with a URL but no type counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(this.mType);
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put(INDEX_IMAGE_URL, this.mImageUrl);
            json.put(INDEX_IMAGE_TYPE, this.mType);
            json.put("id", this.mImageId);
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}
