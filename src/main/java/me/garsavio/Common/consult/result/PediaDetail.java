/*
 * Bean for an encyclopedia entry. Its doctors array is parsed by hand into Doctor2 objects, while
 * the annotated fields are left to the base parsing.
 */
package me.garsavio.Common.consult.result;

import java.util.ArrayList;

import me.garsavio.Common.consult.Doctor2;
import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查阅疾病百科结果
 *
 */
public class PediaDetail extends ResultTemplate
{
    /**
     * Never null, and cleared on each parse, so parsing again does not add to the old doctors.
     */
    private ArrayList doctors = new ArrayList();

    @JsonField(key = "is_favor")
    private boolean mIsFavored;

    @JsonField(key = "msg", defaultValue = "")
    private String mMessage;

    @JsonField(key = "id")
    private int mPediaId;

    @JsonField(key = "title", defaultValue = "")
    private String mTitle;

    public ArrayList<Doctor2> getDoctors()
    {
        return this.doctors;
    }
    
    public PediaDetail parseJSONObject(JSONObject jsonobject)
    {
        // Calls super directly; going through this.fromJSONObject would recurse back into this
        // method.
        super.fromJSONObject(jsonobject);
        this.doctors.clear();
        // A missing doctors key leaves the list empty.
        JSONArray jsonarray = jsonobject.optJSONArray("doctors");
        if(jsonarray != null)
        {
            int i = 0;
            while(i < jsonarray.length())
            {
                JSONObject jsonobject1 = jsonarray.optJSONObject(i);
                this.doctors.add((new Doctor2()).fromJSONObject(jsonobject1));
                i++;
            }
        }
        return this;
    }

    public String getMessage()
    {
        return this.mMessage;
    }
    
    public String getTitle()
    {
        return this.mTitle;
    }

    /**
     * Sends the base entry point to parseJSONObject so that the doctors list is filled as well.
     */
    public Object fromJSONObject(JSONObject obj)
    {
        return this.parseJSONObject(obj);
    }
}
