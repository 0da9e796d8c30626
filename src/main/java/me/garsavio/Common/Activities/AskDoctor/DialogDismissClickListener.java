/*
 * Click handler bound to one dialog that cancels it. Because it cancels rather than dismisses, any
 * cancel listener set on that dialog also runs.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener
        implements View.OnClickListener {
    DialogDismissClickListener(ProblemDetailActivity activity, Dialog dialog) {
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
