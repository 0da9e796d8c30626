/*
 * Holds a hospital point of interest. The inherited PoiInfo parse runs first, then each object in
 * the "departments" array becomes a Department appended to departmentList. Most scalar fields
 * carry JsonField keys, but capital has none and is only set through its setter. The list is
 * created in the constructor and only grows; nothing here clears it.
 */
package me.garsavio.Common.Data.Poi;

import java.util.ArrayList;

import me.garsavio.Common.Data.Department;
import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalInfo extends PoiInfo {

    private static final long serialVersionUID = -1555482549277113764L;
    /**
     * Raw list of Department objects. The constructor creates it, so it is not null after
     * construction.
     */
    private ArrayList departmentList;
    @JsonField(key = "hasRegisterPhone")
    private boolean hasRegPhone;
    @JsonField(key = "grade")
    private String grade;
    @JsonField(key = "id")
    private String hospitalId;
    @JsonField(key = "register_phone")
    private String regPhone;
    @JsonField(key = "phone")
    private String phone;
    @JsonField(key = "alias")
    private String alias;
    private String capital;

    public HospitalInfo() {
        this.departmentList = new ArrayList();
    }

    public void addDepartment(Department department) {
        this.departmentList.add(department);
    }

    /**
     * Returns this instance. Parsing appends rather than replaces, so calling it twice with a
     * payload of two departments leaves four entries.
     */
    @Override
    public HospitalInfo fromJSONObject(JSONObject obj) {
        super.fromJSONObject(obj);

        JSONArray departObj = obj.optJSONArray("departments");
        if (departObj != null) {
            for (int i = 0; i < departObj.length(); i++) {
                // optJSONObject yields null for an entry that is not an object, and that null is
                // still handed to the Department parse.
                JSONObject item = departObj.optJSONObject(i);
                Department department = (Department) new Department().fromJSONObject(item);
                // Entries whose parse yields null are skipped, so the list can end up shorter than
                // the array.
                if (department != null) {
                    addDepartment(department);
                }
            }
        }

        return this;
    }

    public String getAlias() {
        return alias;
    }

    public String getCapital() {
        return capital;
    }

    /**
     * Returns the field itself, so a caller's changes to the list show up in this object.
     */
    public ArrayList getDepartmentList() {
        return departmentList;
    }

    public String getGrade() {
        return grade;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegPhone() {
        return regPhone;
    }

    public boolean isHasRegPhone() {
        return hasRegPhone;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHasRegPhone(boolean hasRegPhone) {
        this.hasRegPhone = hasRegPhone;
    }

    public void setHospitalId(String hospitalid) {
        this.hospitalId = hospitalid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegPhone(String regPhone) {
        this.regPhone = regPhone;
    }
}
