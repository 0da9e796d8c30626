/*
 * Opens a doctor's personal-info page when a row in the nearby-doctors list is tapped, passing the
 * doctor's name, id, title, department and hospital as route parameters.
 */
package me.garsavio.Common.Activities.Nearby;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.adapter.NearbyDoctorAdapter;
import me.garsavio.Common.api.DoctorPracticeInfo;
import me.garsavio.G7Annotation.router.Router;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
    final DiseaseDoctorsNearbyActivity activity;

    DoctorItemClickListener(DiseaseDoctorsNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The adapter is cast to NearbyDoctorAdapter and read at index minus one, so tapped row 1
        // maps to the first doctor.
        DoctorPracticeInfo doctor = (DoctorPracticeInfo) ((NearbyDoctorAdapter) adapterView.getAdapter()).getItem(index - 1);
        Router.openUrl(this.activity, "garsavio://doctor/personal_info/", new Object[]{"f5", doctor.getDoctorName(), "f4", doctor.getDoctorId(), "g0", doctor.getDoctorTitle(), "j1", doctor.getDepartment(), "j3", doctor.getHospital()});
    }
}
