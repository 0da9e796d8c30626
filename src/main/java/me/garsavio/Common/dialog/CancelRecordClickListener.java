/*
 * Sends a tap on the record dialog's cancel button to cancelRecording, which stops any running
 * recording and releases the recorder.
 */
package me.garsavio.Common.dialog;

import android.view.View;

final class CancelRecordClickListener implements android.view.View.OnClickListener
{

    final RecordDialog owner;

    CancelRecordClickListener(RecordDialog recordDialog)
    {
        this.owner = recordDialog;
    }

    public void onClick(View view)
    {
        this.owner.cancelRecording();
    }
}
