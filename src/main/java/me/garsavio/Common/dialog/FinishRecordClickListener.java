/*
 * Ends the recording on the second tap of the start button, reaching RecordDialog through
 * StartRecordClickListener's owner.
 */
package me.garsavio.Common.dialog;

import android.view.View;

final class FinishRecordClickListener implements android.view.View.OnClickListener
{

    final StartRecordClickListener owner;

    FinishRecordClickListener(StartRecordClickListener startRecordClickListener)
    {
        this.owner = startRecordClickListener;
    }

    public void onClick(View view)
    {
        this.owner.owner.finishRecording();
    }
}
