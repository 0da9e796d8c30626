/*
 * Serializable doctor bean holding an id, a name and a title. The JsonField annotations name the
 * JSON key for each field: id, name and title. Values are read through the getters and written
 * through the setters.
 */
package me.garsavio.Common.Data;

import java.io.Serializable;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class Doctor extends BaseBean implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after the class changes; altering it breaks
     * reading data stored earlier.
     */
    private static final long serialVersionUID = 7525205033433296487L;

    @JsonField(key = "id")
    private String mDoctorId;

    @JsonField(key = "name")
    private String mDoctorName;

    @JsonField(key = "title")
    private String mDoctorTitle;

    public String getDoctorId() {
        return this.mDoctorId;
    }

    public String getDoctorName() {
        return this.mDoctorName;
    }

    public String getDoctorTitle() {
        return this.mDoctorTitle;
    }

    public void setDoctorId(String doctorId) {
        this.mDoctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.mDoctorName = doctorName;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.mDoctorTitle = doctorTitle;
    }
}
