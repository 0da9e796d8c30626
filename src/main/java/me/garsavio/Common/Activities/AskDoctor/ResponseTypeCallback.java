/*
 * Stores the chosen reply type in appendFlag before calling submitProblem; the reply handlers
 * later treat any value other than "n" as payment pending.
 */
package me.garsavio.Common.Activities.AskDoctor;

import me.garsavio.Common.dialog.ResultCallback;

final class ResponseTypeCallback implements ResultCallback {
    final MineProblemDetailActivity361 activity;

    ResponseTypeCallback(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final String s) {
        this.activity.appendFlag = s;
        this.activity.submitProblem();
    }
}
