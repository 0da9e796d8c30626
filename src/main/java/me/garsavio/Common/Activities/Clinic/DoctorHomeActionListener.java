/*
 * Routes the doctor card's actions on the doctor home page. The favor and reply buttons call back
 * into the activity, and a tap on the card itself opens the doctor detail page with the activity's
 * doctorId under "f4".
 */
package me.garsavio.Common.Activities.Clinic;

import me.garsavio.Common.adapter.ClinicDoctorCardListener;
import me.garsavio.G7Annotation.router.Router;

class DoctorHomeActionListener implements ClinicDoctorCardListener {
    final ClinicDoctorHomeActivity activity;

    DoctorHomeActionListener(ClinicDoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFavorClick() {
        this.activity.openAssessment();
    }

    @Override
    public void onReplyClick() {
        this.activity.openReplies();
    }

    @Override
    public void onCardClick() {
        Router.open(this.activity, "garsavio://clinic/doctor/detail/", "f4", this.activity.doctorId);
    }
}
