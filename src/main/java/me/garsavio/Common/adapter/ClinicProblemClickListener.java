/*
 * Handles clicks on a problem row's portrait by opening the answering doctor's page through the
 * Router, passing the doctor id and name after the labels f4 and f5. It does nothing when the
 * problem has no doctor id.
 */
package me.garsavio.Common.adapter;

import android.text.TextUtils;
import android.view.View;

import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.G7Annotation.router.Router;

class ClinicProblemClickListener implements View.OnClickListener {

    final ClinicProblem problem;
    final ClinicProblemAdapter adapter;

    ClinicProblemClickListener(ClinicProblemAdapter adapter, ClinicProblem problem) {
        this.adapter = adapter;
        this.problem = problem;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(problem.getDoctorId())) {
            Router.openUrl(this.adapter.getContext(), "garsavio://clinic/doctor/",
                    new Object[]{"f4", problem.getDoctorId(), "f5", problem.getDoctorName()});
        }
    }
}
