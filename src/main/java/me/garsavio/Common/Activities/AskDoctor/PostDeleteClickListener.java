/*
 * Confirm-button handler for deleting a local post: it removes the captured post from
 * restoredPosts, then calls onContentReady to refresh the screen from the changed list.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

import me.garsavio.Common.Data.ProblemPost;

final class PostDeleteClickListener implements DialogInterface.OnClickListener {
    final LocalPostDeleteCallback parent;
    final ProblemPost post;

    PostDeleteClickListener(LocalPostDeleteCallback callback, ProblemPost post) {
        this.parent = callback;
        this.post = post;
    }

    @Override public void onClick(DialogInterface dialog, int which) {

        parent.activity.restoredPosts.remove(this.post);
        parent.activity.onContentReady();
    }

}
