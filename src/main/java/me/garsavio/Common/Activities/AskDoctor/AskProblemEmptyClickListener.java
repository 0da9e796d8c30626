/*
 * Click handler tied to the ask-problem response activity whose onClick does nothing, so clicks on
 * its view have no effect.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

final class AskProblemEmptyClickListener implements View.OnClickListener {
    final AskProblemResponseActivity activity;

    AskProblemEmptyClickListener(final AskProblemResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
    }
}
