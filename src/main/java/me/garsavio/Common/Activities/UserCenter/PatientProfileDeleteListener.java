/*
 * Positive-button handler of the delete confirmation dialog. It carries the patient id and the
 * list position that were chosen when the row was long-pressed.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.DialogInterface;

class PatientProfileDeleteListener implements DialogInterface.OnClickListener {

    final PatientProfileItemLongClickListener longClickListener;
    final int patientId;
    final int position;

    PatientProfileDeleteListener(PatientProfileItemLongClickListener patientProfileItemLongClickListener, int i, int i2) {
        this.longClickListener = patientProfileItemLongClickListener;
        this.patientId = i;
        this.position = i2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Reaches the activity through the long-click listener that built the dialog, and asks it
        // to delete that id at that position.
        this.longClickListener.activity.deleteItem(this.patientId, this.position);
    }
}
