/*
 * Opens the detail screen for a problem tapped in the history list, passing its id, clinic id,
 * status and price as route parameters.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.Data.UserProblem;
import me.garsavio.G7Annotation.router.Router;

class ProblemHistoryItemClickListener implements AdapterView.OnItemClickListener{

	final ProblemHistoryActivity activity;

	ProblemHistoryItemClickListener(final ProblemHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long pos) {
		// The item is looked up with the row id cast to int rather than with the position, which
		// requires the adapter's ids to match its indexes.
		Object object = this.activity.adapter.getItem((int) pos);

		if (object instanceof UserProblem) {
			final UserProblem problem = (UserProblem) object;
			// Only the first tap on an unread problem marks it viewed and lowers the stored last
			// index by one.
			if(!((UserProblem)object).isViewed()){
				((UserProblem)object).setIsViewed(true);
				AccountManager.getInstance(this.activity).setLastIndex(AccountManager.getInstance(this.activity).getLastIndex() - 1);
				this.activity.adapter.notifyDataSetChanged();
			}
			Router.route(this.activity, "garsavio://problem/mine/",
					"f1", problem.getProblemId(),
					"f2", problem.getClinicId(),
					"h0", problem.getProblemStatus(),
					"g9", problem.getProblemPrice());
		}
	}

}
