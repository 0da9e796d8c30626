package me.garsavio.Common.Activities.Knowledge;

import android.content.DialogInterface;

/**
 * Cancelling the loading dialog closes the screen, leaving no drug detail without data behind it.
 */
class DrugDetailDialogCancelListener implements DialogInterface.OnCancelListener {
    final DrugDetailActivity activity;

    DrugDetailDialogCancelListener(DrugDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, e.g. with the back key, closes the screen instead of leaving a detail with
        // no data.
        this.activity.finish();
    }
}
