/*
 * Dialog button handler that submits the edited patient profile through the activity, whichever
 * button index it is called with.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

class DialogConfirmClickListener
        implements DialogInterface.OnClickListener {
    DialogConfirmClickListener(PatientProfileEditActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.submitProfile();
    }

    final PatientProfileEditActivity361 activity;
}
