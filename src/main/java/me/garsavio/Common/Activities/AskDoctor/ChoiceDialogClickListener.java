/*
 * Dispatches a choice from a list dialog on the problem detail screen: index 0 starts the camera
 * and index 1 opens the gallery.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    final MineProblemDetailActivity361 activity;

    ChoiceDialogClickListener(final MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // The item order in the dialog must match these indexes; any other value, such as a
        // negative button code, does nothing.
        switch (n) {
            case 0: {
                this.activity.startCamera();
                break;
            }
            case 1: {
                this.activity.startGallery();
                break;
            }
            default: {
                break;
            }
        }
    }
}
