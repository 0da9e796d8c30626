/*
 * Click handler for the doctor portrait area in ProblemPostWithStatusAdapter rows: opens the
 * doctor route through Router, passing only the adapter's doctorId, read at click time, as f4.
 */
package me.garsavio.Common.adapter;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class StatusDoctorClickListener implements View.OnClickListener {
  final ProblemPostWithStatusAdapter adapter;

  StatusDoctorClickListener(ProblemPostWithStatusAdapter problemPostWithStatusAdapter) {
    this.adapter = problemPostWithStatusAdapter;
  }

  @Override
  public void onClick(View view) {
    Router.openUrl(adapter.getContext(), "garsavio://clinic/doctor/", new Object[] { "f4", adapter.doctorId });
  }
}
