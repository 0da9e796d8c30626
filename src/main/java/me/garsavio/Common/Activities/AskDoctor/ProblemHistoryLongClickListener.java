/*
 * A long press on a history problem asks the user to confirm its deletion. OK passes the problem
 * to DeleteProblemConfirmListener, and cancel just closes the dialog because its listener is null.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.UserProblem;
import me.garsavio.resources.StringResources;

class ProblemHistoryLongClickListener implements AdapterView.OnItemLongClickListener{

	final ProblemHistoryActivity activity;

	ProblemHistoryLongClickListener(final ProblemHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long pos) {
		// The row id, not the position, finds the item; rows that do not hold a UserProblem show
		// no dialog but still consume the press.
		Object object = this.activity.adapter.getItem((int) pos);

		if (object instanceof UserProblem) {
			final UserProblem problem = (UserProblem) object;

			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity)
			.setTitle(StringResources.delete_problem_confirm_title)
			.setPositiveButton(StringResources.ok, new DeleteProblemConfirmListener(this, problem))
			.setNegativeButton(StringResources.cancel, null);

			builder.create().show();
		}

		// Returns true, so no normal click follows the long press.
		return true;
	}

}
