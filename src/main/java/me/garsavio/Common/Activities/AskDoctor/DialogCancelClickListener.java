/*
 * Dialog button handler that only cancels the dialog whose button was pressed, which also fires
 * that dialog's cancel listener if one is set.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

class DialogCancelClickListener
        implements DialogInterface.OnClickListener {
    DialogCancelClickListener(PatientProfileEditActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final PatientProfileEditActivity361 activity;
}
