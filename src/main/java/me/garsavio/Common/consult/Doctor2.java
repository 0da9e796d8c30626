/*
 * JSON bean for one doctor, used in PediaDetail's doctors list and in ProblemAnswer's doctor
 * field. Each field carries a JsonField key. Name, title and image default to empty, while clinic,
 * id and hospital set no default. Only the display fields have getters.
 */
package me.garsavio.Common.consult;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class Doctor2 extends BaseBean
{
    @JsonField(key = "clinic")
    private int mClinicId;

    @JsonField(key = "id")
    private String mDoctorId;

    @JsonField(key = "image", defaultValue = "")
    private String mDoctorImage;

    @JsonField(key = "name", defaultValue = "")
    private String mDoctorName;

    @JsonField(key = "title", defaultValue = "")
    private String mDoctorTitle;

    @JsonField(key = "hospital")
    private String mHospitalName;

    public String getDoctorName()
    {
        return this.mDoctorName;
    }

    public String getDoctorTitle()
    {
        return this.mDoctorTitle;
    }

    public String getDoctorImage()
    {
        return this.mDoctorImage;
    }

    public String getHospitalName()
    {
        return this.mHospitalName;
    }
}
