/*
 * Dialog button handler that finishes the problem detail activity whichever button was pressed;
 * ExitDialogListener does the same for MineProblemDetailActivity361.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

class FinishClickListener2 implements DialogInterface.OnClickListener {

final MineProblemDetailActivity activity;

FinishClickListener2(MineProblemDetailActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(DialogInterface dialog, int which) {
    this.activity.finish();
}

}
