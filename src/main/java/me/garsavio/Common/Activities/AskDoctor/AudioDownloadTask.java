/*
 * Background runnable that downloads one media file to a local path and reports the outcome
 * through the activity's callback handler. Success sends message 1 with the path, and failure
 * sends empty message 2. A download counts as successful only if the target file exists and is
 * non-empty afterwards, and any exception is reported as failure too.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.os.Message;
import android.os.Process;

import java.io.File;

import me.garsavio.Common.net.ApiConfig;

class AudioDownloadTask
        implements Runnable {
    AudioDownloadTask(ProblemDetailActivity activity, String sourceUrl, String targetPath) {
        this.activity = activity;
        this.sourceUrl = sourceUrl;
        this.targetPath = targetPath;
    }

    @Override
    public void run() {
        // Lowest priority keeps this worker thread from competing with the UI thread while it
        // downloads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);

        try {
            File file;
            // The stored source value is first resolved to a full media path by ApiConfig, then
            // written to targetPath.
            this.activity.getDownloader().downloadToFile(ApiConfig.getMediaPath(this.sourceUrl), this.targetPath);
            file = new File(this.targetPath);
            if (!file.exists() || file.length() <= 0) {
                // 文件不存在或为空时通知下载失败
                this.activity.callback.sendEmptyMessage(2);
            } else {
                Message message = new Message();
                message.what = 1;
                message.obj = this.targetPath;
                this.activity.callback.sendMessage(message);
            }
        } catch (Exception ignored) {
            this.activity.callback.sendEmptyMessage(2);
            return;
        }
    }

    final ProblemDetailActivity activity;
    final String sourceUrl;
    final String targetPath;
}
