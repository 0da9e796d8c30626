/*
 * Handles the response to one clinic problems page request. The append flag is fixed at
 * construction. It decides whether results replace or extend the activity's problems and which
 * completion signal the list view gets. On failure, a first load shows a full error state, while
 * an append shows only a toast and keeps the rows already shown.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import android.widget.Toast;

import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.ClinicProblemsResult;

public class ClinicProblemsLoadCallback implements RequestListener {

    final ClinicProblemsActivity activity;

    /**
     * This is true when the request started past position 0.
     */
    private boolean append;

    public ClinicProblemsLoadCallback(ClinicProblemsActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public void onError(ApiRequest request, Exception exception) {
        if (!append) {
            activity.pullView.setStateRes(
                    LoadState.ERROR, R.string.list_history_failed);
        } else {
            Toast.makeText(activity, R.string.list_history_failed,
                    Toast.LENGTH_SHORT).show();
        }
        // Both completion signals are sent on error, whichever load was running.
        activity.pullView.getListView().onRefreshComplete();
        activity.pullView.getListView().onLoadMoreComplete();
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        // The result value must be a ClinicProblemsResult, or this cast throws.
        ClinicProblemsResult res = (ClinicProblemsResult) result.getValue();
        if (!append) {
            activity.problems.clear();
            activity.problems.addAll(res.problems);
        } else {
            activity.problems.addAll(res.problems);
        }

        // Emptiness is judged on the accumulated list, so an empty appended page still leaves
        // earlier rows visible. The adapter receives only the latest page's doctors.
        if (activity.problems.size() > 0) {
            activity.pullView.setState(LoadState.IDLE);
            activity.adapter.setData(res.doctors, activity.problems);
        } else {
            activity.pullView.setStateRes(LoadState.EMPTY, R.string.no_content);
        }

        // A page with fewer than 20 problems is treated as the last one. For example, 12 rows
        // turns load-more off, while exactly 20 keeps it on.
        if (res.problems.size() < 20) {
            activity.pullView.getListView().setLoadMoreEnabled(false);
        } else {
            activity.pullView.getListView().setLoadMoreEnabled(true);
        }
        if (!append) {
            activity.pullView.getListView().onRefreshComplete();
        } else {
            activity.pullView.getListView().onLoadMoreComplete();
        }
        activity.pullView.getListView().requestLayout();
    }
}
