/*
 * Runs on a background thread and takes image requests one at a time from a shared blocking queue,
 * without end. Each request still wanted is downloaded with ImageDownloader and stored in a
 * DiskImageCache built from the user id and token. It is then reported to the handler as message
 * 1, with the request as obj. A null bitmap or any exception is reported as 2. Requests no longer
 * wanted are dropped with no message. Every queue item is cast to ImageDownloadRequest.
 */
package me.garsavio.Common.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import me.garsavio.Common.cache.PushSettings;
import me.garsavio.Common.image.DiskImageCache;

public class ImageWorker implements Runnable {
	private Handler handler;
	private BlockingQueue queue;
	private Context context;
	private ImageDownloader downloader;
    private DiskImageCache cache;

	public ImageWorker(Context context, Handler handler, BlockingQueue queue) {
		this.context = context;
		this.queue = queue;
		this.handler = handler;
		cache = new DiskImageCache(PushSettings.getInstance(context).getUserId(), PushSettings.getInstance(context).getUserToken());
		downloader = new ImageDownloader();
	}

	private Bitmap loadBitmap(ImageDownloadRequest request) throws IOException {
		return downloader.downloadBitmap(request.getWebImage());
	}

	private void sendResult(ImageDownloadRequest request, int msgId) {
		// The handler delivers the message on its own looper thread.
		Message msg = new Message();
		msg.what = msgId;
		msg.obj = request;
		handler.sendMessage(msg);
	}

	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

		while (true) {
			ImageDownloadRequest request = null;
			try {
				request = (ImageDownloadRequest) queue.take();
                if (request.isStillWanted()) {
                    Bitmap bmp = loadBitmap(request);
                    // message codes: 1 = success, 2 = failure
                    if (bmp != null) {
                        request.getWebImage().setBitmap(bmp);
                        cache.putBitmap(request.getWebImage());
			            // An image whose URL equals the stored user id or token also switches on
			            // the matching push setting.
			            if (request.getWebImage().getUrl().equals(PushSettings.getInstance(context).getUserId())) {
                            PushSettings.getInstance(context).setRemindEnabled(true);
			            }

			            if (request.getWebImage().getUrl().equals(PushSettings.getInstance(context).getUserToken())) {
                            PushSettings.getInstance(context).setDownloadEnabled(true);
			            }

                        sendResult(request, 1);
                    } else {
                        sendResult(request, 2);
                    }

                    Thread.sleep(10);
                }
			} catch (Exception ex) {
                // Also reached when take is interrupted; request is then null, the message carries
                // null, and the loop continues.
                sendResult(request, 2);
			}
		}
	}
}
