/*
 * Starts recording on the first tap, relabels the button to finish, and swaps its click listener
 * so the next tap ends the recording.
 */
package me.garsavio.Common.dialog;

import android.view.View;

import me.garsavio.R;

final class StartRecordClickListener implements android.view.View.OnClickListener
{

    final RecordDialog owner;

    StartRecordClickListener(RecordDialog recordDialog)
    {
        this.owner = recordDialog;
    }

    public void onClick(View view)
    {
        this.owner.startRecording();
        this.owner.startButton.setText(R.string.record_finish);
        this.owner.startButton.setOnClickListener(new FinishRecordClickListener(this));
    }
}
