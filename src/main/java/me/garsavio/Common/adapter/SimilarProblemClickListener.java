/*
 * Opens the doctor page route for the problem's doctor, passing the id, the name, -1 and an empty
 * string. A tap does nothing when the id is null or empty.
 */
package me.garsavio.Common.adapter;

import android.text.TextUtils;
import android.view.View;

import me.garsavio.Common.Data.SimilarProblem;
import me.garsavio.G7Annotation.router.Router;

/* package */ class SimilarProblemClickListener implements View.OnClickListener {
	final SimilarProblemAdapter adapter;
	final SimilarProblem problem;

	@Override
	public void onClick(View v) {
		String id = problem.getDoctorId();
		if (!TextUtils.isEmpty(id)) {
			Router.openUrl(adapter.getContext(), "garsavio://clinic/doctor/",
					new Object[]{id, problem.getDoctorName(), -1, ""});
		}
	}
	
	SimilarProblemClickListener(SimilarProblemAdapter adapter, SimilarProblem problem) {
		this.adapter = adapter;
		this.problem = problem;
	}
}
