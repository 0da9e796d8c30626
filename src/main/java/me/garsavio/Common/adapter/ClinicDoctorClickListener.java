package me.garsavio.Common.adapter;

import android.text.TextUtils;
import android.view.View;

import me.garsavio.Common.Data.SearchResult.SearchProblem;
import me.garsavio.G7Annotation.router.Router;

class ClinicDoctorClickListener implements View.OnClickListener {

	final SearchProblemAdapter adapter;
	final SearchProblem object;

	ClinicDoctorClickListener(SearchProblemAdapter adapter, SearchProblem object) {
		this.adapter = adapter;
		this.object = object;
	}

	@Override
	public void onClick(View v) {
		// A result with a null or empty doctor id does nothing on click.
		if (!TextUtils.isEmpty(object.getDoctorId()))
			Router.openUrl(adapter.getContext(), "garsavio://clinic/doctor/", new Object[] { object.getDoctorId(), object.getDoctorName(),
																		 adapter.clinicId, adapter.clinicName });
	}
}
