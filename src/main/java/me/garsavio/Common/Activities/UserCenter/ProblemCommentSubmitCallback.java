/*
 * Reports the result of posting a comment from ProblemCommentActivity. A failure only shows a
 * short toast and leaves the activity open. A success finishes the activity and then shows a short
 * toast.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class ProblemCommentSubmitCallback
implements RequestListener {
    final ProblemCommentActivity activity;

    ProblemCommentSubmitCallback(ProblemCommentActivity problemCommentActivity) {
        this.activity = problemCommentActivity;
    }

    @Override
    public void onError(ApiRequest apiRequest, Exception exception) {
        Toast.makeText(this.activity, "\u8bc4\u8bba\u5931\u8d25", 0).show();
    }

    @Override
    public void onResult(ApiRequest apiRequest, Result result) {
        this.activity.finish();
        Toast.makeText(this.activity, "\u8bc4\u8bba\u6210\u529f", 0).show();
    }
}
