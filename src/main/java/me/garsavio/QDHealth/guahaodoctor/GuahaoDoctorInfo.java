/*
 * Parses a doctor's registration details and schedule list from JSON; parseFromJSON fills the
 * string fields, rebuilds the schedule list from the export_schedule object and sorts it by date
 * through ScheduleComparator, and fromJSONObject just delegates to it.
 */
package me.garsavio.QDHealth.guahaodoctor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import me.garsavio.G7Annotation.json.JSONDeserializable;
import me.garsavio.QDHealth.Data.GuahaoSchedule;

import org.json.JSONObject;

/**
 * 供挂号用的医生详细信息。
 */
public class GuahaoDoctorInfo implements JSONDeserializable {

    private String name;
    private String title;
    private String clinicName;
    private String hospitalName;
    private String professional;
    private String avatarUrl;

    public String getTitle() {
        return title;
    }

    public GuahaoDoctorInfo parseFromJSON(JSONObject obj) {
        // Missing keys fall back to an empty string, so after parsing these getters do not return
        // null.
        this.name = obj.optString("doc_name", "");
        this.title = obj.optString("title", "");
        this.clinicName = obj.optString("clinic_name", "");
        this.hospitalName = obj.optString("hospital_name", "");
        this.professional = obj.optString("professional", "");
        this.avatarUrl = obj.optString("avatar_url", "");
        // Cleared first so parsing into the same object twice does not append duplicate schedules.
        this.schedules.clear();
        JSONObject scheduleJSONObj = obj.optJSONObject("export_schedule");
        if (scheduleJSONObj != null) {
            Iterator<String> scheduleKeys = scheduleJSONObj.keys();
            while (scheduleKeys.hasNext()) {
                // Each key's value is one schedule; values that are not JSON objects are skipped.
                JSONObject newScheduleNode = scheduleJSONObj.optJSONObject(scheduleKeys.next());
                if (newScheduleNode != null) {
                    this.schedules.add(new GuahaoSchedule().fromJSONObject(newScheduleNode));
                }
            }
        }
        // Key order in a JSON object is not guaranteed, so the list is sorted by its date strings.
        ScheduleComparator comparator = new ScheduleComparator(this);
        Collections.sort(this.schedules, comparator);
        return this;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getProfessional() {
        return professional;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public ArrayList getSchedules() {
        return schedules;
    }

    /**
     * 此医生的所有挂号计划。
     */
    private ArrayList schedules = new ArrayList();

    @Override
    public Object fromJSONObject(JSONObject obj) {
        return this.parseFromJSON(obj);
    }
}
