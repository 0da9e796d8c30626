package me.garsavio.Common.Activities.AskDoctor;

import android.widget.Toast;

import java.util.ArrayList;

import me.garsavio.Common.Data.LocalProblemPost;
import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

/**
 * Shared reply handling for problem submissions. On success the local posts are moved to the
 * submitted list before the subclass handles the typed result.
 */
public abstract class SubmitResultHandler implements RequestListener {

final MineProblemDetailActivity activity;

public SubmitResultHandler(MineProblemDetailActivity activity) {
    this.activity = activity;
}

protected abstract void handleResult(Object result);

@Override
public void onError(ApiRequest request, Exception error) {
    // Only IllegalArgumentException is caught, which is what dismissDialog throws for a dialog
    // that was never shown.
    try {
        // Dismiss loading dialog
        this.activity.dismissDialog(MineProblemDetailActivity.DIALOG_D);
    } 
    catch (IllegalArgumentException e) {
    }
    Toast.makeText(this.activity, "提交问题失败，您可以尝试重新提交", 1).show();
}

@Override
public void onResult(ApiRequest request, Result result) {
    // A reply that could not be parsed has no value and goes down the error path.
    if (result.getValue() == null) {
        onError(request, null);
        return;
    }
    try {
        // Dismiss loading dialog
        this.activity.dismissDialog(MineProblemDetailActivity.DIALOG_D);
    } catch (IllegalArgumentException e) {
    }
    // The posts are flagged as synchronized before they move, so the submitted list holds only
    // synced posts.
    for (ProblemPost post : (ArrayList<ProblemPost>)this.activity.localPosts) {
        ((LocalProblemPost)post).setSynchronized(true);
    }
    // Commit locally cached as submitted posts
    this.activity.submittedPosts.addAll(this.activity.localPosts);
    // Clear local posts
    this.activity.localPosts.clear();
    // Reload
    this.activity.refreshPostList();
    // Mark current account as active
    AccountManager.getInstance(this.activity).markActive();

    // Runs last, so subclasses see the lists already updated and the account already marked
    // active.
    handleResult(result.getValue());
}

}
