/*
 * Receives recording outcomes: cancelling closes the record dialog and shows a long failure toast,
 * finishing passes the post id and duration to addAudioPost.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.Toast;

import me.garsavio.Common.dialog.RecordCallback;
import me.garsavio.resources.StringResources;

class RecordInitCallback implements RecordCallback {

final MineProblemDetailActivity activity;

RecordInitCallback(MineProblemDetailActivity activity) {
    this.activity = activity;
}

@Override
public void onRecordCancelled() {
    // dismissDialog throws when that dialog was never shown; swallowing it keeps the toast.
    try {
        // Record failed
        this.activity.dismissDialog(MineProblemDetailActivity.DIALOG_RECORD);
    } catch (Exception e) {
    }
    Toast.makeText(this.activity, StringResources.record_init_fail, 1).show();
}

@Override
public void onRecordFinished(String postId, int duration) {
    this.activity.addAudioPost(postId, duration);

}

}
