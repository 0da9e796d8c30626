/*
 * Downloads a media URL to a local file on a background thread, then reports through the
 * activity's callback handler: what 1 with the path when the file exists and is not empty,
 * otherwise what 2, which is also sent on any exception.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.os.Message;

import java.io.File;

import me.garsavio.Common.net.ApiConfig;

class AudioDownloadTask2 implements Runnable{

	final ProblemDetailActivity361 activity;
	final String url;
	final String filePath;

	AudioDownloadTask2(final ProblemDetailActivity361 activity, final String url, final String filePath) {
		this.activity = activity;
		this.url = url;
		this.filePath = filePath;
	}

	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);

		try {
			this.activity.getDownloader().downloadToFile(ApiConfig.getMediaPath(this.url), this.filePath);

			File file = new File(this.filePath);

			// An existing but zero-length file counts as failure, so a download that wrote nothing
			// never reaches downloadMedia.
			if (file.exists() && file.length() > 0) {
				Message msg = new Message();
				msg.what = 1;
				msg.obj = this.filePath;
				this.activity.callback.sendMessage(msg);
			} else {
				this.activity.callback.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			this.activity.callback.sendEmptyMessage(2);
		}
	}
}
