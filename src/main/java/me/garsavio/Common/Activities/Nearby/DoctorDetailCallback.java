/*
 * Fills a doctor's detail screen from a fetched DoctorDetail, making each row visible only when it
 * has a value to show. The department and hospital rows fall back to values the activity already
 * holds, so they still show when the response leaves those fields empty. Request errors are
 * ignored.
 */
package me.garsavio.Common.Activities.Nearby;

import android.text.TextUtils;
import android.widget.TextView;

import me.garsavio.Common.Data.DoctorDetail;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.ViewIds;

class DoctorDetailCallback implements RequestListener {
    final DoctorPersonalInforActivity activity;

    DoctorDetailCallback(DoctorPersonalInforActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors leave the screen untouched.
     */
    @Override
    public void onError(ApiRequest request, Exception ex) {
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        DoctorDetail detail = (DoctorDetail) result.getValue();
        if (!TextUtils.isEmpty(detail.getDoctorTitle())) {
            // Visibility 0 is View.VISIBLE; the title row is shown only for a non-empty title.
            this.activity.findViewById(ViewIds.title_line).setVisibility(0);
            ((TextView) this.activity.findViewById(ViewIds.title)).setText(detail.getDoctorTitle());
        }
        // A non-empty department from the response replaces the activity's hospitalName, which
        // then drives the department row below; an empty one keeps the earlier value.
        if (!TextUtils.isEmpty(detail.getDepartment())) {
            this.activity.hospitalName = detail.getDepartment();
        }
        if (!TextUtils.isEmpty(this.activity.hospitalName)) {
            this.activity.findViewById(ViewIds.department_line).setVisibility(0);
            ((TextView) this.activity.findViewById(ViewIds.department)).setText(this.activity.hospitalName);
        }
        // The hospital object may be null, so it is checked before its name is read; a usable name
        // replaces specialityName, which feeds the hospital row.
        if (!(detail.getHospital() == null || TextUtils.isEmpty(detail.getHospital().getName()))) {
            this.activity.specialityName = detail.getHospital().getName();
        }
        if (!TextUtils.isEmpty(this.activity.specialityName)) {
            this.activity.findViewById(ViewIds.hospital_line).setVisibility(0);
            ((TextView) this.activity.findViewById(ViewIds.hospital)).setText(this.activity.specialityName);
        }
        if (!TextUtils.isEmpty(detail.getSpeciality())) {
            this.activity.findViewById(ViewIds.speciality_area).setVisibility(0);
            ((TextView) this.activity.findViewById(ViewIds.speciality)).setText(detail.getSpeciality());
        }
        if (!TextUtils.isEmpty(detail.getIntroduction())) {
            this.activity.findViewById(ViewIds.introduction_area).setVisibility(0);
            ((TextView) this.activity.findViewById(ViewIds.introduction)).setText(detail.getIntroduction());
        }
        if (!TextUtils.isEmpty(detail.getClinicalTime())) {
            // The raw clinical time text goes through the activity's formatSchedule before
            // display.
            this.activity.findViewById(ViewIds.clinical_time_area).setVisibility(0);
            ((TextView) this.activity.findViewById(ViewIds.clinical_time)).setText(this.activity.formatSchedule(detail.getClinicalTime()));
        }
    }
}
