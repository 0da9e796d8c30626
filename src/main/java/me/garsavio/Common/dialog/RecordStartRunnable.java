/*
 * Prepares the dialog's MediaRecorder on the main thread after a further 500 ms wait. It writes to
 * a new temp audio file, then enables the buttons; if any step fails, it releases the recorder and
 * reports a cancel.
 */
package me.garsavio.Common.dialog;

import android.media.MediaRecorder;

import java.io.File;

import me.garsavio.Common.util.StoragePaths;

final class RecordStartRunnable implements Runnable
{

    final RecordInitRunnable owner;

    RecordStartRunnable(RecordInitRunnable recordInitRunnable)
    {
        this.owner = recordInitRunnable;
    }

    public void run()
    {
        try
        {
            Thread.sleep(500L);
            File file = StoragePaths.createAudioTempFile();
            this.owner.owner.recorder = new MediaRecorder();
            // Source 1 is the microphone, output format 2 is MPEG-4 and encoder 0 is the default.
            this.owner.owner.recorder.setAudioSource(1);
            this.owner.owner.recorder.setOutputFormat(2);
            this.owner.owner.recorder.setAudioEncoder(0);
            this.owner.owner.filePath = file.getAbsolutePath();
            this.owner.owner.recorder.setOutputFile(this.owner.owner.filePath);
            this.owner.owner.recorder.prepare();
            this.owner.owner.resetButtons();
            // Success returns here, so onRecordCancelled runs only after a failure.
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // A failure before the recorder is created leaves it null, so there is nothing to
            // release.
            if (this.owner.owner.recorder != null)
            {
                this.owner.owner.recorder.release();
                this.owner.owner.recorder = null;
            }
        }
        this.owner.owner.callback.onRecordCancelled();
    }
}
