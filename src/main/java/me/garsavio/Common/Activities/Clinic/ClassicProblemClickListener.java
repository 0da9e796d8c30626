/*
 * Handles taps on the doctor home list. It looks up the tapped row's item in the refresh view's
 * list, and when that item is a DoctorClassicProblem it opens the problem page with its id under
 * "f1".
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.DoctorClassicProblem;
import me.garsavio.G7Annotation.router.Router;

class ClassicProblemClickListener implements AdapterView.OnItemClickListener {
    final ClinicDoctorHomeActivity activity;

    ClassicProblemClickListener(ClinicDoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The item is read two positions back. The instanceof check below skips any item that is
        // not a DoctorClassicProblem, null included.
        Object item = this.activity.refreshView.getListView().getItemAtPosition(i - 2);
        if (item instanceof DoctorClassicProblem) {
            DoctorClassicProblem doctorClassicProblem = (DoctorClassicProblem) item;
            Router.open(this.activity, "garsavio://problem/others/", "f1", doctorClassicProblem.getProblemId());
        }
    }
}
