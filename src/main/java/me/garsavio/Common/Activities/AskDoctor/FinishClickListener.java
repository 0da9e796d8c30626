/*
 * Click handler that closes the profile edit screen by finishing the activity, without saving and
 * without setting a result here.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

class FinishClickListener
        implements View.OnClickListener {
    FinishClickListener(PatientProfileEditActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    final me.garsavio.Common.Activities.AskDoctor.PatientProfileEditActivity361 activity;
}
