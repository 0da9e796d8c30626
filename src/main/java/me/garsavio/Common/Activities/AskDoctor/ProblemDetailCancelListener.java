/*
 * When a popup dialog on the problem detail screen is cancelled, hides the activity's popup
 * background view so it does not stay visible.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;
import android.view.View;

class ProblemDetailCancelListener
        implements DialogInterface.OnCancelListener {
    ProblemDetailCancelListener(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.popupBkgView.setVisibility(View.GONE);
    }

    final ProblemDetailActivity activity;
}
