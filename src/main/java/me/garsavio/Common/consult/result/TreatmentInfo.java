/*
 * Cloneable bean for a treatment entry; only the info text and the name have getters, and type is
 * the one string with no default.
 */
package me.garsavio.Common.consult.result;

import me.garsavio.G7Annotation.annotation.JsonField;

public class TreatmentInfo extends ResultTemplate
{
    @JsonField(key = "id", defaultValue = "")
    private String mTreatId;

    @JsonField(key = "info", defaultValue = "")
    private String mInfomation;

    @JsonField(key = "type")
    private String mType;

    @JsonField(key = "name", defaultValue = "")
    private String mTreatName;
    
    public String getInfomation()
    {
        return this.mInfomation;
    }

    public String getTreatName()
    {
        return this.mTreatName;
    }
}
