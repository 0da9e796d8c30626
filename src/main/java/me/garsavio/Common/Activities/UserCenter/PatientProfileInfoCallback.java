/*
 * Retry listener bound to PatientProfileInfoActivity. Its onRetry has an empty body, so a retry
 * through it leaves the activity unchanged.
 */
package me.garsavio.Common.Activities.UserCenter;

import me.garsavio.Common.View.RetryListener;

class PatientProfileInfoCallback implements RetryListener {

    final PatientProfileInfoActivity activity;

    PatientProfileInfoCallback(PatientProfileInfoActivity patientProfileInfoActivity) {
        this.activity = patientProfileInfoActivity;
    }

    @Override // me.garsavio.Common.View.RetryListener
    public void onRetry() {
    }
}
