/*
 * Cloneable JSON bean for a disease match, so it can serve as a ResultList template; rate is read
 * as a double and is returned along with the message and the name.
 */
package me.garsavio.Common.consult.result;

import me.garsavio.G7Annotation.annotation.JsonField;

public class DiseaseInfo extends ResultTemplate
{
    @JsonField(key = "id", defaultValue = "")
    private String mDiseaseId;

    @JsonField(key = "msg", defaultValue = "")
    private String mMessge;

    @JsonField(key = "rate")
    private double mRate;

    @JsonField(key = "name", defaultValue = "")
    private String mDiseaseName;

    public String getMessage()
    {
        return this.mMessge;
    }

    public double getRate()
    {
        return this.mRate;
    }

    public String getDiseaseName()
    {
        return this.mDiseaseName;
    }
}
