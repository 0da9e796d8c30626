/*
 * Opens the home page of a doctor tapped in the clinic doctor list. It passes the doctor id under
 * "f4" and canGuahao, boxed as a Boolean, under "h17".
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.ClinicDoctor;
import me.garsavio.G7Annotation.router.Router;

class DoctorListClickListener implements AdapterView.OnItemClickListener {
    final ClinicDoctorsListActivity activity;

    DoctorListClickListener(ClinicDoctorsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The item is read one position back, and the cast expects a ClinicDoctor there.
        ClinicDoctor clinicDoctor = (ClinicDoctor) adapterView.getItemAtPosition(i - 1);
        Router.open(this.activity, "garsavio://clinic/doctor/", "f4", clinicDoctor.getDoctorId(), "h17", Boolean.valueOf(clinicDoctor.canGuahao()));
    }
}
