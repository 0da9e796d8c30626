/*
 * Confirms a deletion chosen in the dialog from ProblemHistoryLongClickListener by showing the
 * progress dialog and then calling deleteProblem for the stored problem.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

import me.garsavio.Common.Data.UserProblem;

class DeleteProblemConfirmListener implements DialogInterface.OnClickListener{

	final ProblemHistoryLongClickListener parent;
	final UserProblem problem;

	DeleteProblemConfirmListener(final ProblemHistoryLongClickListener parent, final UserProblem problem) {
		this.parent = parent;
		this.problem = problem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is shown first so that DeleteProblemCallback has something to dismiss when
		// the reply arrives.
		this.parent.activity.showDialog(ProblemHistoryActivity.DELETE_PROBLEM_PROGRESS_DIALOG);
		this.parent.activity.deleteProblem(this.problem);
	}

}
