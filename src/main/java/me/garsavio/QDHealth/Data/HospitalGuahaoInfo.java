/*
 * Parses a hospital's booking data into a GuahaoHospital holding name, phone and address, plus a
 * list of departments. Each department is parsed by GuahaoDeptInHospital from one element of the
 * clinics array. GuahaoDeptAdapter uses the hospital for its header row and the departments for
 * its groups.
 */
package me.garsavio.QDHealth.Data;

import java.util.ArrayList;

import me.garsavio.G7Annotation.json.JSONDeserializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalGuahaoInfo implements JSONDeserializable {
    private ArrayList mDeptList = new ArrayList();
    private GuahaoHospital mHospital;

    @Override
    public HospitalGuahaoInfo fromJSONObject(JSONObject json) {
        // A new hospital object is created on every parse, so a reference taken earlier from
        // getHospital does not see the new values.
        this.mHospital = new GuahaoHospital();
        this.mHospital.setAddress(json.optString("address", ""));
        this.mHospital.setHospitalName(json.optString("name", ""));
        this.mHospital.setPhone(json.optString("tel", ""));
        this.mDeptList.clear();
        JSONArray deptArray = json.optJSONArray("clinics");
        if (deptArray != null) {
            for (int i = 0; i < deptArray.length(); i++) {
                this.mDeptList.add(new GuahaoDeptInHospital().fromJSONObject(deptArray.optJSONObject(i)));
            }
        }
        return this;
    }

    public ArrayList getDepartmentLists() {
        return this.mDeptList;
    }

    public GuahaoHospital getHospital() {
        return this.mHospital;
    }

    public void setHospital(GuahaoHospital hospital) {
        this.mHospital = hospital;
    }

    public JSONObject toJSONObject() {
        return null;
    }
}
