/*
 * Turns ask actions on the doctor home page into payment routes. It reads the doctor's data from
 * the activity's doctorDetail, which must already be loaded when a text or phone ask is chosen.
 */
package me.garsavio.Common.Activities.Clinic;

import me.garsavio.Common.View.AskActionListener;
import me.garsavio.G7Annotation.router.Router;

class DoctorHomePayListener implements AskActionListener {
    final ClinicDoctorHomeActivity activity;

    DoctorHomePayListener(ClinicDoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextAsk() {
        Router.open(this.activity, "garsavio://pay/text_problem/",
                "f2", this.activity.doctorDetail.getClinicId(), "f4", this.activity.doctorId, "f5",
                this.activity.doctorDetail.getDoctorName(), "g9", this.activity.doctorDetail.getProPrice(),
                "g8", this.activity.doctorDetail.getPortraitImageUrl());
    }

    @Override
    public void onDoctorSelected(String str, String str2) {
        // The two caller strings pass through unchanged under "h12" and "h13", next to the phone
        // price and the detail's duration.
        Router.open(this.activity, "garsavio://pay/phone_problem/",
                "g9", this.activity.doctorDetail.getTelPrice(), "h12", str,
                "h13", str2, "f4", this.activity.doctorId,
                "f5", this.activity.doctorDetail.getDoctorName(), "h15", this.activity.doctorDetail.getDuration());

    }

    @Override
    public void onPhoneAskStart(boolean z) {
        // Starting a phone ask scrolls the list back to its first row.
        this.activity.refreshView.getListView().setSelection(0);
    }

    @Override
    public void onGuahaoClicked() {
    }
}
