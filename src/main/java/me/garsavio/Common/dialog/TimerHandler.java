/*
 * Receives ticks from TimerRunnable on the UI thread, shows the seconds left and stores the
 * elapsed count. Once 60 seconds are reached, it finishes the recording.
 */
package me.garsavio.Common.dialog;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler
{

    final RecordDialog owner;

    TimerHandler(RecordDialog recordDialog)
    {
        this.owner = recordDialog;
    }

    public void handleMessage(Message message)
    {
        if (message.what == 1)
        {
            Integer integer = (Integer)message.obj;
            // A tick of 12 shows 48 seconds left.
            this.owner.stateHint.setText(String.format("正在录音 - %d秒", new Object[] {
                Integer.valueOf(60 - integer.intValue())
            }));
            this.owner.elapsedSeconds = integer.intValue();
            if (integer.intValue() >= 60)
            {
                this.owner.finishRecording();
            }
        }
    }
}
