/*
 * Turns ask actions on the doctor remarks page into payment routes, taking every route value from
 * the remarks activity's own fields rather than from a loaded doctor detail.
 */
package me.garsavio.Common.Activities.Clinic;

import me.garsavio.Common.View.AskActionListener;
import me.garsavio.G7Annotation.router.Router;

class DoctorRemarksPayListener implements AskActionListener {
    final ClinicDoctorRemarksActivity activity;

    DoctorRemarksPayListener(ClinicDoctorRemarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextAsk() {
        Router.open(this.activity, "garsavio://pay/text_problem/",
                "f2", this.activity.type, "f4", this.activity.doctorId,
                "f5", this.activity.doctorName, "g9", this.activity.badCount,
                "g8", this.activity.clinicName);
    }

    @Override
    public void onDoctorSelected(String str, String str2) {
        // The phone route sends goodCount under "g9" and the fixed string "15" under "h15". The
        // two caller strings pass through as on the home page.
        Router.open(this.activity, "garsavio://pay/phone_problem/",
                "g9", this.activity.goodCount, "h12", str,
                "h13", str2, "f4", this.activity.doctorId, "f5", this.activity.doctorName, "h15", "15");
    }

    @Override
    public void onPhoneAskStart(boolean z) {
        this.activity.refreshView.getListView().setSelection(0);
    }

    @Override
    public void onGuahaoClicked() {
    }
}
