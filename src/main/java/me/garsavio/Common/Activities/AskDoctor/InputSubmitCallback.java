/*
 * After an image slot is chosen, stores its post id on the activity, then shows the
 * camera-or-gallery choice dialog when the device has a camera, or goes straight to the gallery.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.dialog.ImageSelectListener;

class InputSubmitCallback implements ImageSelectListener {

final MineProblemDetailActivity activity;

InputSubmitCallback(MineProblemDetailActivity activity) {
    this.activity = activity;
}

@Override
public void onImageSelected(String postId) {
    this.activity.imagePostId = postId;
    if (GarsavioApp.hasCamera) {
        this.activity.showDialog(MineProblemDetailActivity.DIALOG_CHOOSE_IMAGE);
    } else {
        this.activity.openGallery();
    }
}

}
