/*
 * Builds a pharmacy point of interest from a search JSON object. The "caption" becomes the name,
 * the "detail" object supplies address, phone and distance, and the "bounds" box supplies a centre
 * point. Every value is read by hand with opt lookups rather than through JsonField annotations.
 * Missing keys therefore fall back to empty strings or 0.0.
 */
package me.garsavio.Common.Data.Poi;

import org.json.JSONObject;

/**
 * 药店地址信息
 */
public class PharmacyInfo extends PoiInfo {
    private static final long serialVersionUID = 4969414222690158272L;

    private String phone;
    private double sglatitude;
    private double sglongitude;

    @Override
    public PharmacyInfo fromJSONObject(JSONObject object) {
        // A null object skips all parsing and returns this unchanged.
        if (object != null) {
            this.setName(object.optString("caption", ""));

            JSONObject jsondetail = object.optJSONObject("detail");
            if (jsondetail != null) {
                this.setAddress(jsondetail.optString("address", ""));
                this.setPhone(jsondetail.optString("phone", ""));
                this.setDistance(jsondetail.optDouble("distance", 0.0f));
            }

            JSONObject boundsDetail = object.optJSONObject("bounds");
            if (boundsDetail != null) {
                double sglmaxx = boundsDetail.optDouble("maxx", 0.0f);
                double sglminx = boundsDetail.optDouble("minx", 0.0f);
                double sglmaxy = boundsDetail.optDouble("maxy", 0.0f);
                double sglminy = boundsDetail.optDouble("miny", 0.0f);
                // Each coordinate is the midpoint of its bounds: maxx 10 and minx 8 give 9.
                // Missing bounds keys count as 0.0, so a box with only maxx 10 yields 5.
                double sgllatitude = (sglmaxx + sglminx) / 2;
                double sgllongitude = (sglmaxy + sglminy) / 2;
                this.setSglatitude(sgllongitude);
                this.setSglongitude(sgllatitude);
            }
        }

        return this;
    }

    public String getPhone() {
        return phone;
    }

    public double getSglatitude() {
        return sglatitude;
    }

    public double getSglongitude() {
        return sglongitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSglatitude(double sglatitude) {
        this.sglatitude = sglatitude;
    }

    public void setSglongitude(double sglongitude) {
        this.sglongitude = sglongitude;
    }

    @Override
    public JSONObject toJSONObject() {
        return null;
    }

}
