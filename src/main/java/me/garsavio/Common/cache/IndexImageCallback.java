/*
 * Listener for the launch-image request. A result is serialized to IndexImageList and the owner's
 * worker is stopped. A failure either starts a delayed retry through IndexImageRetry or, once
 * retries are used up, stops the worker.
 */
package me.garsavio.Common.cache;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.LaunchConfig;

// 服务器请求回调
class IndexImageCallback implements RequestListener {
	final IndexImageCache owner;

	IndexImageCallback(final IndexImageCache owner) {
		this.owner = owner;
	}

	@Override
	public void onError(final ApiRequest request, final Exception e) {
		// 如果请求失败则重试，如果失败次数过多，干脆就算了
		Thread retryThread = new Thread(new IndexImageRetry(this));
		// Example: retryCount 0 or 1 schedules another attempt, while 2 stops and clears the
		// worker so the next sync creates a new one.
		if (owner.retryCount < 2) {
			retryThread.start();
		} else {
			owner.scheduler.stop();
			owner.scheduler = null;
		}
	}

	@Override
	public void onResult(final ApiRequest request, final Result result) {
		LaunchConfig data = (LaunchConfig) result.getValue();
		if (data == null) {
			// A missing value counts as a failure and takes the same retry path.
			onError(request, null);
			return;
		}

		if (data.isForceDailyRequest()) {

		}

		try {
			FileOutputStream out = owner.context.openFileOutput("IndexImageList", Context.MODE_PRIVATE);
			ObjectOutputStream obs = new ObjectOutputStream(out);
			// Overwrites the file in full; loadIndexImages reads it back with readObject.
			obs.writeObject(data.getImageList());
			obs.close();
		} catch (Exception e) {
			// 写入失败就没办法了
			e.printStackTrace();
		}
		owner.scheduler.stop();
		owner.scheduler = null;
	}
}
