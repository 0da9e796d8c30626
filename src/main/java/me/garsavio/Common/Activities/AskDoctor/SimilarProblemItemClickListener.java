/*
 * Opens the other-user problem screen for a tapped similar problem, routing with its problem id.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.SimilarProblem;
import me.garsavio.G7Annotation.router.Router;

class SimilarProblemItemClickListener implements AdapterView.OnItemClickListener{

	final SimilarProblemsActivity activity;

	SimilarProblemItemClickListener(final SimilarProblemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used without an offset, and every item is cast to SimilarProblem, so the
		// list must hold only those.
		Object object = parent.getItemAtPosition(position);
		SimilarProblem problem = (SimilarProblem) object;

		// others
		Router.route(this.activity, "garsavio://problem/others/",
				"f1", problem.getProblemId());
	}

}
