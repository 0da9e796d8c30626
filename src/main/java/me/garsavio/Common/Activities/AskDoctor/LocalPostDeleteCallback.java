/*
 * Lets the user delete a post whose media is still local: it asks for confirmation and, on OK,
 * hands the post to PostDeleteClickListener, which removes it from restoredPosts.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;

import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.adapter.ProblemPostListener;
import me.garsavio.resources.StringResources;

final class LocalPostDeleteCallback implements ProblemPostListener {
    final MineProblemDetailActivity361 activity;

    LocalPostDeleteCallback(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override public void onProblemPosted(ProblemPost post) {
        // Posts with remote media get no dialog here, and cancelling the dialog leaves the post in
        // place.
        if (!post.isMediaRemote()) {
            new AlertDialog.Builder(this.activity)
                    .setTitle(StringResources.delete_confirm_title)
                    .setPositiveButton(StringResources.ok, new PostDeleteClickListener(this, post))
                    .setNegativeButton(StringResources.cancel, null)
                    .create()
                    .show();
            return;
        }
    }

}
