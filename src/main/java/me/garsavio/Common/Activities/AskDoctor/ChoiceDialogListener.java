/*
 * Handles the image source choice: item 0 opens the camera, item 1 the gallery, and any other
 * index does nothing.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener {

final MineProblemDetailActivity activity;

ChoiceDialogListener(MineProblemDetailActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(DialogInterface dialog, int which) {
    switch(which) {
    case 0: // Take picture
        this.activity.openCamera();
        break;
    case 1: // Select existing
        this.activity.openGallery();
        break;
    }
}

}
