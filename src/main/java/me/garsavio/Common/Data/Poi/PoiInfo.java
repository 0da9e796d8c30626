package me.garsavio.Common.Data.Poi;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

import org.json.JSONObject;

/**
 * A place on the map (hospital or pharmacy): name, address, coordinates and the distance from
 * the user. Subclasses add their own fields and parsing.
 */
public class PoiInfo extends BaseBean {

    /**
     * Serialized objects read back only while this value stays the same, so changing it breaks
     * reading older stored data.
     */
    private static final long serialVersionUID = 2358416075393618243L;

    /**
     * The keys are the JSON names the superclass binds; renaming a field keeps parsing working,
     * changing a key does not.
     */
    @JsonField(key = "name")
    private String name;
    @JsonField(key = "address")
    private String address;
    @JsonField(key = "latitude")
    private double latitude;
    @JsonField(key = "longitude")
    private double longitude;
    /**
     * Stays 0 when the JSON has no such key, since doubles start at 0.
     */
    @JsonField(key = "distance")
    private double distance;

    /**
     * Fields start null or 0 until fromJSONObject fills them.
     */
    public PoiInfo() {
    }

    /**
     * Binds the annotated fields and returns this object. A null object leaves the fields as they
     * are.
     */
    @Override
    public PoiInfo fromJSONObject(JSONObject obj) {
        if (obj != null) {
            super.fromJSONObject(obj);
        }
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
