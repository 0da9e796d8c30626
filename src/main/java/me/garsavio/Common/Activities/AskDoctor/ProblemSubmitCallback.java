/*
 * After an image request, stores the given key in mediaSessionKey, then shows dialog 824 when the
 * device has a camera or opens the gallery directly otherwise.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.dialog.ImageSelectListener;

final class ProblemSubmitCallback implements ImageSelectListener {
    final MineProblemDetailActivity361 activity;

    ProblemSubmitCallback(final MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(final String s) {
        this.activity.mediaSessionKey = s;
        if (GarsavioApp.hasCamera) {
            activity.showDialog(824);
            return;


        }
        this.activity.startGallery();
    }
}
