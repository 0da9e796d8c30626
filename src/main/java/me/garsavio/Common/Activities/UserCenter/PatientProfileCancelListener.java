/*
 * Finishes PatientProfileInfoActivity when the dialog it is set on is cancelled, so backing out of
 * that dialog also leaves the screen.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.DialogInterface;

class PatientProfileCancelListener
implements DialogInterface.OnCancelListener {
    final PatientProfileInfoActivity activity;

    PatientProfileCancelListener(PatientProfileInfoActivity patientProfileInfoActivity) {
        this.activity = patientProfileInfoActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
