/*
 * Cancel listener for a problem-detail dialog whose handler has an empty body, so cancelling just
 * closes the dialog with no further effect.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

class DialogCancelListener
        implements DialogInterface.OnCancelListener {
    DialogCancelListener(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    final ProblemDetailActivity activity;
}
