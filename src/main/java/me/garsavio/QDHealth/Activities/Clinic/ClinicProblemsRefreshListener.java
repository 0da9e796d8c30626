/*
 * Handles a retry by reloading the first page in the LOADING state, the same way as the first
 * open.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import me.garsavio.Common.View.RetryListener;

class ClinicProblemsRefreshListener implements RetryListener {

    final ClinicProblemsActivity activity;

    ClinicProblemsRefreshListener(ClinicProblemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadProblems(false, false);
    }
}
