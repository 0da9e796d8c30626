/*
 * Dialog button handler that finishes the MineProblemDetailActivity361 it holds, whichever button
 * index is passed.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{

    final MineProblemDetailActivity361 activity;

    ExitDialogListener(MineProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
