/*
 * Holds one patient profile as a Serializable bean whose annotated fields are filled by BaseBean's
 * parser from keys such as "name", "sex", "age" and "type". Birthday, gender and age stay strings
 * as received. mInfoType starts at 1, the value of COMMON, and the int constants give the other
 * type values. Setters let callers change every field locally, including the selection flag.
 */
package me.garsavio.Common.Data;

import java.io.Serializable;

import me.garsavio.G7Annotation.annotation.JsonField;
import me.garsavio.G7Annotation.json.BaseBean;

public class PatientProfileInfo extends BaseBean implements Serializable
{
	private static final long serialVersionUID = 282329659973056938L;
	@JsonField(key = "birthday")
    private String mBirthday;
    @JsonField(key = "sex")
    private String mGender;
    /**
     * The initializer 1 equals COMMON, so a profile not yet parsed counts as that type.
     */
    @JsonField(key = "type")
    private int mInfoType = 1;
    @JsonField(key = "age")
    private String mPatientAge;
    @JsonField(key = "id")
    private int mPatientId;
    @JsonField(key = "name")
    private String mPatientName;
    /**
     * Annotation default is "false", matching the field initializer.
     */
    @JsonField(key = "selected", defaultValue="false")
    private boolean mIsSelected = false;

    /**
     * Values used for mInfoType; 1 through 4, with FAKE the largest.
     */
    public static final int FAKE = 4;
    public static final int KID = 3;
    public static final int PARENT = 2;
    public static final int COMMON = 1;
    
    public String getBirthday()
    {
        return mBirthday;
    }
    
    public String getGender()
    {
        return mGender;
    }
    
    public int getInfoType()
    {
        return mInfoType;
    }
    
    public String getPatientAge()
    {
        return mPatientAge;
    }
    
    public int getPatientId()
    {
        return mPatientId;
    }
    
    public String getPatientName()
    {
        return mPatientName;
    }
    
    /**
     * Reflects "selected" from JSON or the last setIsSelected call.
     */
    public boolean isIsSelected()
    {
        return mIsSelected;
    }
    
    public void setBirthday(String birthday)
    {
        mBirthday = birthday;
    }
    
    public void setGender(String gender)
    {
        mGender = gender;
    }
    
    public void setInfoType(int infoType)
    {
        mInfoType = infoType;
    }
    
    public void setIsSelected(boolean isSelected)
    {
        mIsSelected = isSelected;
    }
    
    public void setPatientAge(String patientAge)
    {
        mPatientAge = patientAge;
    }
    
    public void setPatientId(int patientId)
    {
        mPatientId = patientId;
    }
    
    public void setPatientName(String patientName)
    {
        mPatientName = patientName;
    }
}
