/*
 * Opens a doctor's personal-info page when a row in a department's doctor list is tapped, passing
 * along the department id and name held by the list activity.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.Doctor;
import me.garsavio.G7Annotation.router.Router;

class DeptDoctorItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorsInDeptListActivity activity;

    DeptDoctorItemClickListener(DoctorsInDeptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The position is shifted down by one, so tapped row 1 reads adapter item 0.
        Doctor doc = (Doctor) adapterView.getAdapter().getItem(index - 1);
        Router.openUrl(this.activity, "garsavio://doctor/personal_info/", new Object[]{"j1", this.activity.departmentId, "j3", this.activity.departmentName, "f4", doc.getDoctorId(), "f5", doc.getDoctorName(), "g0", doc.getDoctorTitle()});
    }
}
