/*
 * Handles taps on a post's resend control, where the tapped view's tag carries the post. Local
 * posts need a confirmation dialog whose positive button queues them again through
 * ResendConfirmListener, while remote posts go straight to resendPost.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;
import android.view.View;

import me.garsavio.Common.Data.LocalProblemPost;
import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.Data.RemoteProblemPost;
import me.garsavio.Common.adapter.ClickListener;

final class ResendClickListener implements ClickListener {
    final MineProblemDetailActivity361 activity;

    ResendClickListener(final MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.mAlertTextView.setVisibility(View.GONE);
        final Object tag = view.getTag();
        // Views without a tag, or whose post is neither type, are ignored; a tag that is not a
        // ProblemPost makes the cast throw.
        if (tag != null) {
            final ProblemPost post = (ProblemPost)tag;
            if (post instanceof LocalProblemPost) {
                new AlertDialog.Builder(this.activity).setTitle("重发").setMessage("您确认重发该消息？").setPositiveButton("重发", new ResendConfirmListener(this, post)).setNegativeButton("取消", null).show();
                return;
            }
            if (post instanceof RemoteProblemPost) {
                this.activity.resendPost(post);
            }
        }
    }
}
