/*
 * Holds one doctor entry from a search result. BaseBean fills each field from the JSON key named
 * in its @JsonField annotation, and GuahaoSearchDoctorAdapter reads the values back through the
 * getters to draw a doctor cell. The hospital id accessors are spelled getmHospitalId and
 * setmHospitalId, so callers must use those exact names.
 */
package me.garsavio.QDHealth.Data;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class GuahaoSearchDoctor extends BaseBean {
    /**
     * Filled from the JSON key professional; the adapter shows this text on the cell's good-at
     * line.
     */
    @JsonField(key = "professional")
    private String mDoctorGoodAt;
    @JsonField(key = "doc_id")
    private String mDoctorId;
    @JsonField(key = "avatar_url")
    private String mDoctorImage;
    @JsonField(key = "doc_name")
    private String mDoctorName;
    @JsonField(key = "title")
    private String mDoctorTitle;
    @JsonField(key = "hospital_id")
    private String mHospitalId;

    public String getDoctorGoodAt() {
        return this.mDoctorGoodAt;
    }

    public String getDoctorId() {
        return this.mDoctorId;
    }

    public String getDoctorImage() {
        return this.mDoctorImage;
    }

    public String getDoctorName() {
        return this.mDoctorName;
    }

    public String getDoctorTitle() {
        return this.mDoctorTitle;
    }

    public String getmHospitalId() {
        return this.mHospitalId;
    }

    public void setDoctorGoodAt(String doctorGoodAt) {
        this.mDoctorGoodAt = doctorGoodAt;
    }

    public void setDoctorImage(String image) {
        this.mDoctorImage = image;
    }

    public void setDoctorName(String name) {
        this.mDoctorName = name;
    }

    public void setDoctorTitle(String title) {
        this.mDoctorTitle = title;
    }

    public void setmHospitalId(String hospitalId) {
        this.mHospitalId = hospitalId;
    }
}
