/*
 * Dialog button handler that finishes the problem detail activity whichever button is pressed,
 * since the button index is ignored.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final MineProblemDetailActivity361 activity;

    FinishDialogClickListener(final MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.finish();
    }
}
