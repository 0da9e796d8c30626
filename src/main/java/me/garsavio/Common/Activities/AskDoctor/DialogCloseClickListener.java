/*
 * View click handler that cancels the dialog given at construction. Cancelling runs that dialog's
 * cancel listener, if one is set, just as a back press would.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.Dialog;
import android.view.View;

class DialogCloseClickListener
        implements View.OnClickListener {
    DialogCloseClickListener(ProblemDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }

    final ProblemDetailActivity activity;
    final Dialog dialog;
}
