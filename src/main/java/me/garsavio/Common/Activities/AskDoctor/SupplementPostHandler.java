/*
 * Completes a supplement submission after the base handler moves local posts to the submitted
 * list; unlike CreatePostHandler it leaves the problem id unchanged, but flags pending payment and
 * calls saveAndRespond the same way.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.api.ProblemCreationResult;

public class SupplementPostHandler extends SubmitResultHandler {

final MineProblemDetailActivity activity;

public SupplementPostHandler(MineProblemDetailActivity activity) {
    super(activity);
    this.activity = activity;
}

@Override
protected void handleResult(Object result) {
    ProblemCreationResult creationResult = (ProblemCreationResult)result;
    if (!this.activity.actionCode.equals("n")) {
        this.activity.awaitingPayment = true;
    }
    this.activity.saveAndRespond(creationResult.text, "",
                                 creationResult.infoChannelId, creationResult.infoChannelName,
                                 creationResult.infoChannelType);
}

}
