/*
 * Delegates text ask, doctor selection and phone ask to the wrapped listener. On a guahao click it
 * opens the schedule route with the activity's stored request.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import me.garsavio.Common.View.AskActionListener;
import me.garsavio.G7Annotation.router.Router;

class ClinicDoctorRemarksMenuListener implements AskActionListener {

    final ClinicDoctorRemarksActivity remarksActivity;
    final AskActionListener menuCallback;

    ClinicDoctorRemarksMenuListener(ClinicDoctorRemarksActivity clinicActivity, AskActionListener menuCallback){
        this.remarksActivity = clinicActivity;
        this.menuCallback = menuCallback;
    }

    @Override
    public void onTextAsk() {
        this.menuCallback.onTextAsk();
    }

    @Override
    public void onDoctorSelected(String doctorId, String doctorName) {
        this.menuCallback.onDoctorSelected(doctorId, doctorName);
    }

    @Override
    public void onPhoneAskStart(boolean showWarning) {
        this.menuCallback.onPhoneAskStart(showWarning);
    }

    @Override
    public void onGuahaoClicked() {
        // The activity's request must be non-null here. Its doctorId and doctorName supply the
        // "f4" and "f5" extras.
        Router.open(this.remarksActivity, "qd://guahao/doctor/schedule/",
                "z13", this.remarksActivity.request,
                "f4", this.remarksActivity.request.doctorId,
                "f5", this.remarksActivity.request.doctorName
        );
    }
}
