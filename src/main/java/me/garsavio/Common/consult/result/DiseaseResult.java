/*
 * ResultItem that adds a numeric disease id and a description to the inherited type and name.
 */
package me.garsavio.Common.consult.result;

import me.garsavio.G7Annotation.annotation.JsonField;

public class DiseaseResult extends ResultItem
{
    @JsonField(key = "id")
    private int mDiseaseId;

    @JsonField(key = "desc")
    private String mDiseaseDesc;

    public int getDiseaseId()
    {
        return this.mDiseaseId;
    }

    public String getDiseaseDesc()
    {
        return this.mDiseaseDesc;
    }
}
