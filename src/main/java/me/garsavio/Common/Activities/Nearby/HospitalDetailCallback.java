/*
 * Copies a fetched hospital's details into the detail activity, renders its page, enables the
 * route button and places the map marker, then dismisses dialog 3. On error it only dismisses that
 * dialog.
 */
package me.garsavio.Common.Activities.Nearby;

import me.garsavio.Common.Data.Poi.HospitalInfo;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class HospitalDetailCallback implements RequestListener {
    final PoiDetailActivity activity;

    HospitalDetailCallback(PoiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest request, Exception ex) {
        this.activity.dismissDialog(3);
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        HospitalInfo info = (HospitalInfo) result.getValue();
        this.activity.phone = info.getPhone();
        this.activity.poiName = info.getName();
        this.activity.address = info.getAddress();
        this.activity.grade = info.getGrade();
        this.activity.regPhone = info.getRegPhone();
        this.activity.departments = info.getDepartmentList();
        // The detail page is built after all fields are copied, so it sees the new phone, name,
        // address, grade and departments.
        this.activity.loadDetailHtml();
        // A latitude or longitude of zero or below counts as unknown, and the hospital's own
        // coordinates are used instead. Otherwise the existing position is kept. Both branches
        // then enable routing and show the marker.
        if (this.activity.latitude <= 0.0d || this.activity.longitude <= 0.0d) {
            this.activity.latitude = info.getLatitude();
            this.activity.longitude = info.getLongitude();
            this.activity.routeButton.setEnabled(true);
            this.activity.showMarker();
        } else {
            this.activity.routeButton.setEnabled(true);
            this.activity.showMarker();
        }
        this.activity.dismissDialog(3);
    }
}
