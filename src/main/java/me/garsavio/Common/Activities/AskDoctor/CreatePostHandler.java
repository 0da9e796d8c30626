/*
 * Completes a new problem submission after the base handler moves local posts to the submitted
 * list: it stores the returned problem id, flags pending payment unless the action code is "n",
 * then calls saveAndRespond with the creation result.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.api.ProblemCreationResult;

public class CreatePostHandler extends SubmitResultHandler {

final MineProblemDetailActivity activity;

public CreatePostHandler(MineProblemDetailActivity activity) {
    super(activity);
    this.activity = activity;
}

@Override
protected void handleResult(Object result) {
    // Save type-specific properties
    ProblemCreationResult creationResult = (ProblemCreationResult)result;
    this.activity.setProblemId(creationResult.id);
    // Any code other than "n", such as one set by ProblemStatusCallback, marks the activity as
    // awaiting payment.
    if (!this.activity.actionCode.equals("n")) {
        this.activity.awaitingPayment = true;
    }
    this.activity.saveAndRespond(creationResult.text, "", creationResult.infoChannelId, creationResult.infoChannelName,
                                 creationResult.infoChannelType);
}

}
