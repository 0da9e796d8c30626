/*
 * Stores the chosen code as the activity's actionCode, then commits the problem; the submit
 * handlers later read it to decide on payment.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.dialog.ResultCallback;

class ProblemStatusCallback implements ResultCallback {

final MineProblemDetailActivity activity;

ProblemStatusCallback(MineProblemDetailActivity activity) {
    this.activity = activity;
}

@Override
public void onResult(String code) {
    this.activity.actionCode = code;
    this.activity.commitProblem();
}

}
