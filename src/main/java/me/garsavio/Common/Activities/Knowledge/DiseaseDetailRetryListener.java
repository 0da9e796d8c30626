/*
 * Reloads the related problems for the current diseaseName through
 * DiseaseDetailActivity.callLoadProblems when the problem list asks for a retry.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.View.RetryListener;

class DiseaseDetailRetryListener implements RetryListener {

    DiseaseDetailActivity diseaseDetailActivity;
    
    DiseaseDetailRetryListener(DiseaseDetailActivity activity) {
        this.diseaseDetailActivity = activity;
    }

	@Override
    public void onRetry() {
        DiseaseDetailActivity.callLoadProblems(diseaseDetailActivity, diseaseDetailActivity.diseaseName);
    }

}
