/*
 * Shared request listener for sending the posts queued in localPosts on the problem detail screen.
 * Either way the queue is emptied into restoredPosts: on failure posts are marked unsynchronized
 * with status 119, on success synchronized with status 65. A success also marks the account active
 * and passes the reply value to the subclass's handleResponse.
 */
package me.garsavio.Common.Activities.AskDoctor;

import java.util.Iterator;

import me.garsavio.Common.Data.LocalProblemPost;
import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public abstract class PostSyncCallback
        implements RequestListener {
    final MineProblemDetailActivity361 activity;

    public PostSyncCallback(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    /**
     * Runs only after the post lists are updated and only with a non-null reply value.
     */
    protected abstract void handleResponse(Object param);

    @Override
    public void onError(ApiRequest request, Exception error) {
        // dismissDialog throws IllegalArgumentException when dialog 822 was never shown, so that
        // failure is ignored.
        try {
            this.activity.dismissDialog(822);
        } catch (IllegalArgumentException ex) {}

        // Every queued entry must be a LocalProblemPost or the cast throws; the contains check
        // keeps a post already in restoredPosts from being added twice.
        Iterator iterator = this.activity.localPosts.iterator();
        while (iterator.hasNext()) {
            ProblemPost problemPost = (ProblemPost) iterator.next();
            ((LocalProblemPost) problemPost).setSynchronized(false);
            problemPost.setStatus(119);
            if (!this.activity.restoredPosts.contains(problemPost)) {
                this.activity.restoredPosts.add((LocalProblemPost) problemPost);
            }
        }
        this.activity.localPosts.clear();
        this.activity.onContentReady();
    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        // A reply that could not be parsed has no value and goes down the error path.
        if (result.getValue() == null) {
            onError(request, null);
            return;
        }
        try {
            this.activity.dismissDialog(822);
        } catch (IllegalArgumentException ex) {}

        // Removing first and adding after the loop means a post already in restoredPosts is listed
        // only once.
        this.activity.restoredPosts.removeAll(this.activity.localPosts);
        Iterator iterator = this.activity.localPosts.iterator();
        while (iterator.hasNext()) {
            ProblemPost problemPost = (ProblemPost) iterator.next();
            ((LocalProblemPost) problemPost).setSynchronized(true);
            problemPost.setStatus(65);
        }
        this.activity.restoredPosts.addAll(this.activity.localPosts);
        this.activity.localPosts.clear();
        this.activity.onContentReady();

        AccountManager.getInstance(this.activity).markActive();

        handleResponse(result.getValue());
    }
}
