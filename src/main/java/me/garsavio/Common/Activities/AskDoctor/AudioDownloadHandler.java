/*
 * Turns the audio download task's result messages into UI actions. Message what 1 carries the
 * saved file path and hands it to the activity's downloadMedia. Message what 2 means the download
 * failed and shows a short toast. Both branches first close dialog 79, and any other message code
 * is ignored.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import me.garsavio.Common.handler.ContextHandler;
import me.garsavio.resources.StringResources;

class AudioDownloadHandler
        extends ContextHandler {
    AudioDownloadHandler(ProblemDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            // dismissDialog throws IllegalArgumentException when that dialog id was never shown,
            // so the exception is swallowed and handling goes on.
            try {
                this.activity.dismissDialog(79);
            } catch (IllegalArgumentException ignored) {
                ;
            }
            this.activity.downloadMedia(((String) message.obj));
        } else if (message.what == 2) {
            try {
                this.activity.dismissDialog(79);
            } catch (IllegalArgumentException ignored) {
                ;
            }
            Toast.makeText(this.activity, StringResources.download_audio_fail, Toast.LENGTH_SHORT).show();
        }
    }

    final ProblemDetailActivity activity;
}
