/*
 * Negative-button handler of the delete-profile dialog. Its onClick does nothing, so pressing the
 * button only closes the dialog and no profile is deleted.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.DialogInterface;

class PatientProfileCancelListener2 implements DialogInterface.OnClickListener {

    final PatientProfileItemLongClickListener longClickListener;

    PatientProfileCancelListener2(PatientProfileItemLongClickListener patientProfileItemLongClickListener) {
        this.longClickListener = patientProfileItemLongClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
