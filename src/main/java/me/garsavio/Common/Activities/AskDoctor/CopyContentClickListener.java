/*
 * Dialog button handler that copies the activity's pendingText to the clipboard.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;
import android.text.ClipboardManager;

class CopyContentClickListener
        implements DialogInterface.OnClickListener {
    CopyContentClickListener(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button index except 1 copies. Index 1 leaves the clipboard untouched. pendingText
        // is filled by the long-press handler.
        if (which != 1) {
            ((ClipboardManager) this.activity.getSystemService("clipboard")).setText(this.activity.pendingText);
        }

    }

    final ProblemDetailActivity activity;
}
