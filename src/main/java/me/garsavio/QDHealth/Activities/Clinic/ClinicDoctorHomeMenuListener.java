/*
 * Wraps the doctor home screen's base action listener. Text ask, doctor selection and phone ask
 * pass straight through to the wrapped callback. A guahao click builds a GuahaoRequest from the
 * activity's hospital id and loaded doctor detail, then opens the schedule route with the doctor
 * id and name.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import me.garsavio.Common.View.AskActionListener;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.Data.GuahaoRequest;

class ClinicDoctorHomeMenuListener implements AskActionListener {

    final ClinicDoctorHomeActivity clinicActivity;
    final AskActionListener menuCallback;

    ClinicDoctorHomeMenuListener(ClinicDoctorHomeActivity clinicActivity, AskActionListener menuCallback){
        this.clinicActivity = clinicActivity;
        this.menuCallback = menuCallback;
    }

    @Override
    public void onTextAsk() {
        menuCallback.onTextAsk();
    }

    @Override
    public void onDoctorSelected(String doctorId, String doctorName) {
        menuCallback.onDoctorSelected(doctorId, doctorName);
    }

    @Override
    public void onPhoneAskStart(boolean showWarning) {
        menuCallback.onPhoneAskStart(showWarning);
    }

    @Override
    public void onGuahaoClicked() {
        // The activity's fields are read at click time. The intent ids and the doctor detail must
        // therefore be in place before the user taps.
        GuahaoRequest request = new GuahaoRequest();
        request.department.setHospitalId(this.clinicActivity.qdHospitalId);
        request.department.setHospitalName(this.clinicActivity.getDoctorDetail().getHospital());
        Router.open(this.clinicActivity, "qd://guahao/doctor/schedule/",
                "z13", request,
                "f4", this.clinicActivity.qdDoctorId,
                "f5", this.clinicActivity.getDoctorDetail().getDoctorName()
        );
    }
}
