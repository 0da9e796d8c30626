/*
 * Retry handler for the disease list's state view; each retry sends a fresh disease request
 * through requestDiseases.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.View.RetryListener;

// 重新加载
class DiseaseRefreshCallback implements RetryListener {
    final PossibleDiseaseListActivity activity;

    DiseaseRefreshCallback(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.requestDiseases();
    }
}
