/*
 * Handles the reply to a follow-up on an existing problem, after PostSyncCallback has marked the
 * queued posts as sent; unlike FirstReplyResponseHandler it leaves the problem id and status
 * alone.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.api.ProblemCreationResult;

public class ReplyResponseHandler extends PostSyncCallback {
    final MineProblemDetailActivity361 activity3;

    public ReplyResponseHandler(final MineProblemDetailActivity361 activity3) {
        super(activity3);
        this.activity3 = activity3;
    }

    @Override
    protected void handleResponse(final Object o) {
        final ProblemCreationResult problemCreationResult = (ProblemCreationResult) o;
        // Any appendFlag other than "n" marks payment as pending.
        if (!this.activity3.appendFlag.equals("n")) {
            this.activity3.isPaymentPending = true;
        }
        this.activity3.setAppendInfo(problemCreationResult.text, "", problemCreationResult.infoChannelId, problemCreationResult.infoChannelName, problemCreationResult.infoChannelType);
    }
}
