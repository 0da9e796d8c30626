/*
 * Opens the problem page for a tapped row of the clinic doctor's problem list, passing the problem
 * id under "f1" and the activity's clinicId under "f2".
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.G7Annotation.router.Router;

class ClinicProblemClickListener implements AdapterView.OnItemClickListener {
    final ClinicDoctorProblemsActivity activity;

    ClinicProblemClickListener(ClinicDoctorProblemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter is indexed one below the list position, and the cast expects that item to be
        // a ClinicProblem.
        ClinicProblem clinicProblem = (ClinicProblem) this.activity.adapter.getItem(i - 1);
        Router.open(this.activity, "garsavio://problem/others/", "f1", clinicProblem.getProblemId(), "f2", this.activity.clinicId);
    }
}
