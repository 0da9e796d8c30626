/*
 * Finishes a problem deletion after the server replies. Both outcomes close the delete progress
 * dialog; failure shows a toast, and success removes the matching problem from the activity's list
 * and then refills the adapter from that list.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.Toast;

import me.garsavio.Common.Data.UserProblem;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class DeleteProblemCallback implements RequestListener{

	final ProblemHistoryActivity activity;
	final UserProblem problem;

	DeleteProblemCallback(final ProblemHistoryActivity activity, final UserProblem problem) {
		this.activity = activity;
		this.problem = problem;
	}

	@Override
	public void onError(ApiRequest request, Exception e) {
		try {
			this.activity.dismissDialog(ProblemHistoryActivity.DELETE_PROBLEM_PROGRESS_DIALOG);
		} catch (IllegalArgumentException e2) {

		}

		Toast.makeText(this.activity, StringResources.delete_problem_fail, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		try {
			this.activity.dismissDialog(ProblemHistoryActivity.DELETE_PROBLEM_PROGRESS_DIALOG);
		} catch (IllegalArgumentException e2) {

		}

		if (this.activity.problems != null) {
			for (int i = 0; i < this.activity.problems.size(); ++i) {
				// Entries are matched by problem id with equals rather than by object identity, so
				// a separate copy of the same problem is still removed.
				if (this.activity.problems.get(i).getProblemId().equals(this.problem.getProblemId())) {
					this.activity.problems.remove(i);
				}
			}
		}

		if (this.activity.adapter != null) {
			// The adapter is cleared and given the trimmed list again, and then the list view is
			// asked to lay itself out anew.
			this.activity.adapter.clear();
			this.activity.adapter.setData("", this.activity.problems);
			this.activity.refreshView.getListView().requestLayout();
		}
	}

}
