/*
 * Posts RecordStartRunnable to the owner activity's main looper after 500 ms, so the dialog must
 * have an owner activity set.
 */
package me.garsavio.Common.dialog;

import android.os.Handler;

final class RecordInitRunnable implements Runnable
{

    final RecordDialog owner;

    RecordInitRunnable(RecordDialog recordDialog)
    {
        this.owner = recordDialog;
    }

    public void run()
    {
        (new Handler(owner.getOwnerActivity().getMainLooper())).postDelayed(new RecordStartRunnable(this), 500L);
    }
}
