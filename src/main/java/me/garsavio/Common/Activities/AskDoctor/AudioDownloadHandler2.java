/*
 * Turns a download outcome message into UI work: what 1 passes the file path in obj to
 * downloadMedia, and what 2 shows a failure toast.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import me.garsavio.Common.handler.ContextHandler;
import me.garsavio.resources.StringResources;

class AudioDownloadHandler2 extends ContextHandler {

	final ProblemDetailActivity361 activity;

	AudioDownloadHandler2(final ProblemDetailActivity361 activity, final Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1 || msg.what == 2) {
			try {
				// Dialog 79 is closed for both codes; the catch stops a dialog that was never
				// shown from blocking the result.
				this.activity.dismissDialog(79);
			} catch (IllegalArgumentException e) {

			}

			if (msg.what == 1) {
				this.activity.downloadMedia((String) msg.obj);
			} else {
				Toast.makeText(this.activity, StringResources.download_audio_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
