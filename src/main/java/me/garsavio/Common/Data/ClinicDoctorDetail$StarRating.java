/*
 * Pairs a star level with a count for one rating row. It is parsed from JSON and written back
 * under the keys "star" and "number".
 */
package me.garsavio.Common.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class ClinicDoctorDetail$StarRating {
    private int mNumber;
    private int mStar;

    public ClinicDoctorDetail$StarRating fromJSONObject(JSONObject jo) {
        // Missing keys give a star of 4 and a number of 0. The method returns this so it can be
        // chained after new.
        this.mStar = jo.optInt("star", 4);
        this.mNumber = jo.optInt("number", 0);
        return this;
    }

    public int getNumber() {
        return this.mNumber;
    }

    public int getStar() {
        return this.mStar;
    }

    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("star", this.mStar);
            jo.put("number", this.mNumber);
        } catch (JSONException e) {
        }
        return jo;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}
