/*
 * Holds one channel record, an int id plus five strings, read from and written to a JSONObject
 * under the same six info_channel_* keys. fromJSONObject fills the instance in place and returns
 * it. toJSONObject builds a fresh object, and toString prints that object's JSON text.
 */
package me.garsavio.Common.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelInfo {
    /**
     * Both directions share these keys, so JSON produced by toJSONObject can be read back by
     * fromJSONObject with the same values.
     */
    private static final String INFO_CHANNEL_DIGEST = "info_channel_digest";
    private static final String INFO_CHANNEL_ID = "info_channel_id";
    private static final String INFO_CHANNEL_IMAGE = "info_channel_image";
    private static final String INFO_CHANNEL_NAME = "info_channel_name";
    private static final String INFO_CHANNEL_SUB_TYPE = "info_channel_sub_type";
    private static final String INFO_CHANNEL_TYPE = "info_channel_type";
    private String mChannelInfoDigest;
    private int mChannelInfoId;
    private String mChannelInfoImage;
    private String mChannelInfoName;
    private String mChannelInfoSubType;
    private String mChannelInfoType;

    /**
     * Every field is overwritten on each call. Missing keys give "" for strings and -1 for the id,
     * so {"info_channel_id":7} yields id 7 and five empty strings. Returning this allows new
     * ChannelInfo().fromJSONObject(jo) in one expression.
     */
    public ChannelInfo fromJSONObject(JSONObject jo) {
        this.mChannelInfoDigest = jo.optString(INFO_CHANNEL_DIGEST, "");
        this.mChannelInfoId = jo.optInt(INFO_CHANNEL_ID, -1);
        this.mChannelInfoImage = jo.optString(INFO_CHANNEL_IMAGE, "");
        this.mChannelInfoName = jo.optString(INFO_CHANNEL_NAME, "");
        this.mChannelInfoSubType = jo.optString(INFO_CHANNEL_SUB_TYPE, "");
        this.mChannelInfoType = jo.optString(INFO_CHANNEL_TYPE, "");
        return this;
    }

    public String getChannelInfoDigest() {
        return this.mChannelInfoDigest;
    }

    public int getChannelInfoId() {
        return this.mChannelInfoId;
    }

    public String getChannelInfoImage() {
        return this.mChannelInfoImage;
    }

    public String getChannelInfoName() {
        return this.mChannelInfoName;
    }

    public String getChannelInfoSubType() {
        return this.mChannelInfoSubType;
    }

    public String getChannelInfoType() {
        return this.mChannelInfoType;
    }

    /**
     * On an instance never filled, the strings are still null, and org.json's put removes a key
     * whose value is null. Only info_channel_id is then written, with the value 0.
     */
    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(INFO_CHANNEL_ID, this.mChannelInfoId);
            jo.put(INFO_CHANNEL_NAME, this.mChannelInfoName);
            jo.put(INFO_CHANNEL_TYPE, this.mChannelInfoType);
            jo.put(INFO_CHANNEL_SUB_TYPE, this.mChannelInfoSubType);
            jo.put(INFO_CHANNEL_DIGEST, this.mChannelInfoDigest);
            jo.put(INFO_CHANNEL_IMAGE, this.mChannelInfoImage);
            return jo;
        } catch (JSONException e) {
            return jo;
        }
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}
