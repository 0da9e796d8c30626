/*
 * Parses one sub-department record into an id, a name and a list of experts. GuahaoDeptAdapter
 * reads this record to fill a department row and up to two expert links. fromJSONObject changes
 * and returns this same instance, so it can be chained directly after new.
 */
package me.garsavio.QDHealth.Data;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class GuahaoSubDeptInHospital {
    private ArrayList mExperts = new ArrayList();
    private String mSubDeptId;
    private String mSubDeptName;

    public GuahaoSubDeptInHospital fromJSONObject(JSONObject json) {
        setSubDeptId(json.optString("sub_cid", ""));
        setSubDeptName(json.optString("sub_cname", ""));
        // Cleared first so that parsing again into the same object replaces the expert list
        // instead of adding to it.
        this.mExperts.clear();
        JSONObject experts = json.optJSONObject("experts");
        if (experts != null) {
            // The experts object maps each expert id to a name; for example {"12":"name A"} yields
            // one expert with id 12 and name "name A". The order follows the key iterator.
            Iterator it = experts.keys();
            while (it.hasNext()) {
                String expertId = (String) it.next();
                GuahaoExpert expert = new GuahaoExpert();
                expert.setExpertId(expertId);
                expert.setExpertName(experts.optString(expertId, ""));
                this.mExperts.add(expert);
            }
        }
        return this;
    }

    public ArrayList getExperts() {
        return this.mExperts;
    }

    public String getSubDeptId() {
        return this.mSubDeptId;
    }

    public String getSubDeptName() {
        return this.mSubDeptName;
    }

    public void setSubDeptId(String subDeptId) {
        this.mSubDeptId = subDeptId;
    }

    public void setSubDeptName(String subDeptName) {
        this.mSubDeptName = subDeptName;
    }

    public static class GuahaoExpert {
        private String mExpertId;
        private String mExpertName;

        public String getExpertId() {
            return this.mExpertId;
        }

        public String getExpertName() {
            return this.mExpertName;
        }

        public void setExpertId(String expertId) {
            this.mExpertId = expertId;
        }

        public void setExpertName(String expertName) {
            this.mExpertName = expertName;
        }
    }
}
