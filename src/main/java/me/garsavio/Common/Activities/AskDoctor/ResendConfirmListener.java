/*
 * On confirming a resend, puts the post back in the localPosts queue and starts
 * uploadPendingMedia; the cast holds because ResendClickListener only builds this listener for
 * LocalProblemPost instances.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

import me.garsavio.Common.Data.LocalProblemPost;
import me.garsavio.Common.Data.ProblemPost;

final class ResendConfirmListener implements DialogInterface.OnClickListener {
    final ResendClickListener parent;
    final ProblemPost post;

    ResendConfirmListener(final ResendClickListener parent, final ProblemPost post) {
        this.parent = parent;
        this.post = post;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.parent.activity.localPosts.add((LocalProblemPost) this.post);
        this.parent.activity.uploadPendingMedia();
    }
}
