/*
 * Click handler for a doctor's portrait area: opens the doctor route through Router, passing the
 * adapter's current doctorId and doctorName under the keys f4 and f5.
 */
package me.garsavio.Common.adapter;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class DoctorClickListener implements View.OnClickListener {
  final ProblemPostAdapter adapter;

  DoctorClickListener(ProblemPostAdapter problemPostAdapter) {
    adapter = problemPostAdapter;
  }

  @Override
  public void onClick(View view) {
    Router.openUrl(adapter.getContext(), "garsavio://clinic/doctor/", new Object[] { "f4", adapter.doctorId, "f5", adapter.doctorName });
  }
}
