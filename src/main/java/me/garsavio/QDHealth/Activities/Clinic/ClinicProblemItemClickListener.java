package me.garsavio.QDHealth.Activities.Clinic;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.Data.QDClinicDoctor;

class ClinicProblemItemClickListener implements AdapterView.OnItemClickListener {

    final ClinicProblemsActivity activity;

    ClinicProblemItemClickListener(ClinicProblemsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // One is subtracted, so position 0 of the list is taken as the header row and list
        // position 1 maps to adapter item 0.
        Object item = activity.adapter.getItem(position - 1);

        if (item instanceof QDClinicDoctor) {
            QDClinicDoctor doctor = (QDClinicDoctor)item;
            // The QD ids are passed as "z0" and "j3", which ClinicDoctorHomeActivity reads back.
            Router.open(activity, "garsavio://clinic/doctor/", "f4", doctor.getDoctorId(), "h17", doctor.canGuahao(), "z0", doctor.getQDDoctorId(), "j3", doctor.getQDHospitalId());
        } else if (item instanceof ClinicProblem) {
            ClinicProblem problem = (ClinicProblem)item;
            // The hospital id goes along with the problem.
            Router.open(activity, "garsavio://problem/others/", "f1", problem.getProblemId(), "f2", activity.hospitalId);
        }
    }
}
