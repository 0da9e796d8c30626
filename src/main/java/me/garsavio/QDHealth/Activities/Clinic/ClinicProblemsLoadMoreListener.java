/*
 * Maps list gestures to loads. A refresh reloads from the start in the REFRESH state, and a
 * load-more fetches the page that follows the current rows.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import me.garsavio.Common.Widget.LoadMoreListener;

class ClinicProblemsLoadMoreListener implements LoadMoreListener {
    final ClinicProblemsActivity activity;

    ClinicProblemsLoadMoreListener(ClinicProblemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadProblems(false, true);
    }

    @Override
    public void onLoadMore() {
        activity.loadProblems(true, false);
    }
}
