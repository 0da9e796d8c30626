/*
 * Runs on a plain thread only to post IndexImageRetryTask to the main looper after five minutes
 * (5*60*1000 ms).
 */
package me.garsavio.Common.cache;

import android.os.Handler;

// 5分钟后重新请求
class IndexImageRetry implements Runnable {
	final IndexImageCallback owner;

	IndexImageRetry(final IndexImageCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Handler handler = new Handler(owner.owner.context.getMainLooper());
		handler.postDelayed(new IndexImageRetryTask(this), 5*60*1000);
	}
}
