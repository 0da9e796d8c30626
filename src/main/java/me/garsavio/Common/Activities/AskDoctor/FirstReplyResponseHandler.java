/*
 * Completes creating a new problem once the server returns a ProblemCreationResult, after
 * PostSyncCallback has already marked the queued posts as sent.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.api.ProblemCreationResult;

public class FirstReplyResponseHandler extends PostSyncCallback {
    final MineProblemDetailActivity361 activity4;

    public FirstReplyResponseHandler(final MineProblemDetailActivity361 activity4) {
        super(activity4);
        this.activity4 = activity4;
    }

    @Override
    protected void handleResponse(final Object o) {
        // Records the new id, clears isNewProblem and sets status 1, then clears the unposted
        // problems; any appendFlag other than "n" marks payment as pending.
        final ProblemCreationResult problemCreationResult = (ProblemCreationResult)o;
        this.activity4.setProblemId(problemCreationResult.id);
        this.activity4.isNewProblem = false;
        this.activity4.setProblemStatus(1);
        this.activity4.clearUnpostedProblems();
        if (!this.activity4.appendFlag.equals("n")) {
            this.activity4.isPaymentPending = true;
        }
        this.activity4.setAppendInfo(problemCreationResult.text, "", problemCreationResult.infoChannelId, problemCreationResult.infoChannelName, problemCreationResult.infoChannelType);
    }
}
