/*
 * Parses one day's booking details: hospital and clinic names, three counts, an avatar URL, and a
 * list of time slots sorted by numeric id. Each fromJSONObject call rebuilds the slot list in
 * place, and getTimeList hands out that same list.
 */
package me.garsavio.QDHealth.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import me.garsavio.G7Annotation.json.JSONDeserializable;

import org.json.JSONObject;

public class GuahaoTimeInDay implements JSONDeserializable {
    private String mDoctorImage;
    private String mHospitalName;
    private String mDeptName;
    private int mRemains;
    private ArrayList mTimeList = new ArrayList();
    private int mTotalCount;
    private int mCurrentNum;

    @Override
    public GuahaoTimeInDay fromJSONObject(JSONObject json) {
        this.mHospitalName = json.optString("hospital_name", "");
        this.mDeptName = json.optString("clinic_name", "");
        // optInt returns 0 for a missing or non-numeric count, remain or current_num, so a 0 here
        // does not tell an absent value from a real zero.
        this.mTotalCount = json.optInt("count");
        this.mRemains = json.optInt("remain");
        this.mCurrentNum = json.optInt("current_num");
        this.mDoctorImage = json.optString("avatar_url");
        // Cleared so that a repeated parse replaces the earlier slots.
        this.mTimeList.clear();
        JSONObject timeOptons = json.optJSONObject("time_options");
        if (timeOptons != null) {
            Iterator it = timeOptons.keys();
            while (it.hasNext()) {
                String timeId = (String) it.next();
                GuahaoTime time = new GuahaoTime();
                // GuahaoTime's fields are package-private and are set directly here: the key
                // becomes the slot id and its value becomes the display string.
                time.mTimeId = timeId;
                time.mTimeStr = timeOptons.optString(timeId);
                this.mTimeList.add(time);
            }

            // order the time slots by their numeric ids
            Collections.sort(this.mTimeList, new Comparator<GuahaoTime>() {
                @Override
                public int compare(GuahaoTime lhs, GuahaoTime rhs) {
                    // Compares the ids as integers, so "9" sorts before "10", where string order
                    // would put "10" first. Any key that is not a decimal integer makes
                    // Integer.valueOf throw NumberFormatException out of fromJSONObject.
                    return Integer.valueOf(lhs.mTimeId).compareTo(Integer.valueOf(rhs.mTimeId));
                }
            });
        }
        return this;
    }

    public int getCurrentNum() {
        return this.mCurrentNum;
    }

    public String getDepartmentName() {
        return this.mDeptName;
    }

    public String getDoctorImage() {
        return this.mDoctorImage;
    }

    public String getHospitalName() {
        return this.mHospitalName;
    }

    public int getRemains() {
        return this.mRemains;
    }

    public ArrayList getTimeList() {
        return this.mTimeList;
    }

    public int getTotalCount() {
        return this.mTotalCount;
    }

    public JSONObject toJSONObject() {
        return null;
    }

    public static class GuahaoTime {
        String mTimeId;
        String mTimeStr;

        public String getTimeId() {
            return this.mTimeId;
        }

        public String getTimeStr() {
            return this.mTimeStr;
        }
    }
}
