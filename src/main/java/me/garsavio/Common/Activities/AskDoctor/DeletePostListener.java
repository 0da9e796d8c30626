/*
 * Handles a tap on a post by asking for delete confirmation, but only when its media is not
 * remote; OK hands the post to DeleteConfirmListener, and Cancel just closes the dialog.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;

import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.adapter.PostListener;
import me.garsavio.resources.StringResources;

class DeletePostListener implements PostListener {

final MineProblemDetailActivity activity;

DeletePostListener(MineProblemDetailActivity activity) {
    this.activity = activity;
}

@Override
public void onPostClick(ProblemPost post) {
    if (!post.isMediaRemote()) {
        new AlertDialog.Builder(this.activity)
            .setTitle(StringResources.delete_confirm_title)
            .setPositiveButton(StringResources.ok, new DeleteConfirmListener(this, post))
            .setNegativeButton(StringResources.cancel, null).create().show();
    }
}

}
