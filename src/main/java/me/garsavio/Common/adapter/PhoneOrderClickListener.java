/*
 * Opens ClinicDoctorHomeActivity through ActivityLauncher, passing "f4" and the doctor id captured
 * when the row was bound. Each bind makes a new listener, so the id matches the row's current
 * order.
 */
package me.garsavio.Common.adapter;

import android.view.View;

import me.garsavio.Common.Activities.Clinic.ClinicDoctorHomeActivity;
import me.garsavio.G7Annotation.router.ActivityLauncher;

/* package */ class PhoneOrderClickListener implements View.OnClickListener {
	final PhoneOrderAdapter adapter;
	final String doctorId;

	@Override
	public void onClick(View v) {
		ActivityLauncher.startActivity(
				adapter.getContext(), ClinicDoctorHomeActivity.class, "f4", doctorId);
	}
	
	PhoneOrderClickListener(PhoneOrderAdapter adapter, String doctorId) {
		this.adapter = adapter;
		this.doctorId = doctorId;
	}
}
