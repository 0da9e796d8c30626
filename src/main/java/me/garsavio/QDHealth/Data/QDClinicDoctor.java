/*
 * Extends ClinicDoctor with a doctor id and a hospital id, filled by the JSON binding from the
 * keys qd_doctor_id and qd_hospital_id.
 */
package me.garsavio.QDHealth.Data;

import me.garsavio.Common.Data.ClinicDoctor;
import me.garsavio.G7Annotation.annotation.JsonField;

public class QDClinicDoctor extends ClinicDoctor {
    @JsonField(key = "qd_doctor_id")
    private String mQDDoctorId;
    @JsonField(key = "qd_hospital_id")
    private String mQDHospitalId;

    public String getQDDoctorId() {
        return this.mQDDoctorId;
    }

    public String getQDHospitalId() {
        return this.mQDHospitalId;
    }

    public void setQDDoctorId(String qdDoctorId) {
        this.mQDDoctorId = qdDoctorId;
    }

    public void setQDHospitalId(String hospitalId) {
        this.mQDHospitalId = hospitalId;
    }
}
