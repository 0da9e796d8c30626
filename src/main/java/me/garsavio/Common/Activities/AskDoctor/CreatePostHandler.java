package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.api.ProblemCreationResult;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.Result;

/**
 * Handles a newly created problem: it records the returned id first so that later steps use it.
 */
public class CreatePostHandler extends SubmitResultHandler {

final MineProblemDetailActivity activity;

public CreatePostHandler(MineProblemDetailActivity activity) {
    super(activity);
    this.activity = activity;
}

@Override
public void onResult(ApiRequest request, Result result) {
    // A reply that could not be parsed has no value and goes down the error path.
    if (result.getValue() == null) {
        onError(request, null);
        return;
    }
    super.onResult(request, result);
}

@Override
protected void handleResult(Object result) {
    // Save type-specific properties
    ProblemCreationResult creationResult = (ProblemCreationResult)result;
    this.activity.setProblemId(creationResult.id);
    // Any action code other than "n" leaves the problem awaiting payment, and a null code throws.
    if (!this.activity.actionCode.equals("n")) {
        this.activity.awaitingPayment = true;
    }
    this.activity.saveAndRespond(creationResult.text, "", creationResult.infoChannelId, creationResult.infoChannelName,
                                 creationResult.infoChannelType);
}

}
