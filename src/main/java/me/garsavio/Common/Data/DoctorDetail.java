/*
 * Extends Doctor with clinic hours, department, hospital, introduction and specialty. The
 * inherited id, name and title mappings apply as well. The hospital is held as a nested
 * HospitalInfo object rather than a string.
 */
package me.garsavio.Common.Data;

import me.garsavio.Common.Data.Poi.HospitalInfo;
import me.garsavio.G7Annotation.annotation.JsonField;

public class DoctorDetail extends Doctor {
    /**
     * Separate from Doctor's identifier, so serialized detail objects are versioned on their own.
     */
    private static final long serialVersionUID = -2149431640164972987L;

    @JsonField(key = "clinical_hour")
    private String mClinicalTime;

    @JsonField(key = "department_name")
    private String mDepartment;

    @JsonField(key = "hospital")
    private HospitalInfo mHospital;

    /**
     * The introduction is read from the description key, not from a key named after the field.
     */
    @JsonField(key = "description")
    private String mIntroduction;

    /**
     * The specialty text is read from the good_at key.
     */
    @JsonField(key = "good_at")
    private String mSpeciality;

    public String getClinicalTime() {
        return this.mClinicalTime;
    }

    public String getDepartment() {
        return this.mDepartment;
    }

    public HospitalInfo getHospital() {
        return this.mHospital;
    }

    public String getIntroduction() {
        return this.mIntroduction;
    }

    public String getSpeciality() {
        return this.mSpeciality;
    }

    public void setClinicalTime(String clinicalTime) {
        this.mClinicalTime = clinicalTime;
    }

    public void setDepartment(String department) {
        this.mDepartment = department;
    }

    public void setHospital(HospitalInfo hospitalInfo) {
        this.mHospital = hospitalInfo;
    }

    public void setIntroduction(String introduction) {
        this.mIntroduction = introduction;
    }

    public void setSpeciality(String speciality) {
        this.mSpeciality = speciality;
    }
}
