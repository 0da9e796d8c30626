/*
 * Lists the signed-in user's asked problems page by page and lets an entry be deleted.
 * buildRequest sends ProblemListRequest with the paging window, and taps and long presses go to
 * their own listeners. deleteProblem shows a progress dialog before sending
 * ProblemDeletionRequest, whose callback receives the problem being deleted. LoginRequired guards
 * the route and points at the register route.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.AdapterView;

import java.util.ArrayList;

import me.garsavio.R;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.annotation.LoginRequired;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.Data.UserProblem;
import me.garsavio.Common.adapter.UserProblemAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.ProblemDeletionRequest;
import me.garsavio.Common.api.ProblemListRequest;
import me.garsavio.Common.util.DialogFactory;

@LoginRequired(route = "garsavio://account/register/")
@Route(url = "garsavio://problem/history/")
public class ProblemHistoryActivity extends RefreshableNLoadMoreListActivity {

	/**
	 * The loaded problems: the same list as items, typed for the delete callback.
	 */
	@SuppressWarnings("unchecked")
	ArrayList<UserProblem> problems = this.items;

	/**
	 * The progress dialog is shown before the request is sent, and the callback is handed the same
	 * problem so it can act on that entry.
	 */
	void deleteProblem(UserProblem problem) {
		showDialog(DELETE_PROBLEM_PROGRESS_DIALOG);
		getRequestManager().sendRequest(new ProblemDeletionRequest(
				problem.getProblemId(), new DeleteProblemCallback(this,
						problem)));
	}

	@Override
	protected ApiRequest buildRequest(int start, int count) {
		// start and count are passed straight through, and the base class's createCallback is told
		// the start offset, so each page is handled by its own callback.
		return new ProblemListRequest(start, count, createCallback(start));
	}

	@Override
	public void setupLayout(Bundle bundle) {
		super.setupLayout(bundle);
		// The title is set after super.setupLayout, once the title bar exists.
		getTitleBar().setTitle(getString(R.string.my_history));
	}


    @Override
    protected int getListLayoutId() {
    	return R.layout.activity_refreshable_list;
    }

    @Override
    protected AdapterView.OnItemClickListener getItemClickListener() {
        return new ProblemHistoryItemClickListener(this);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new UserProblemAdapter(this);
    }

    /**
     * Dialog id that showDialog uses in deleteProblem and onCreateDialog matches.
     */
    static final int DELETE_PROBLEM_PROGRESS_DIALOG = 184759;

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DELETE_PROBLEM_PROGRESS_DIALOG: {
                // No cancel listener is passed for the deleting dialog.
                dialog = DialogFactory.createProgressDialog(this, this.getString(R.string.deleting_problem), null);
                break;
            }
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected AdapterView.OnItemLongClickListener getItemLongClickListener() {
    	return new ProblemHistoryLongClickListener(this);
    }
}
