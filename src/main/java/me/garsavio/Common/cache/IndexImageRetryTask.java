/*
 * Runs on the main thread after the delay, incrementing the owner's retry count before syncing
 * again.
 */
package me.garsavio.Common.cache;

class IndexImageRetryTask implements Runnable {
	final IndexImageRetry owner;

	IndexImageRetryTask(final IndexImageRetry owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.owner.retryCount++;
		owner.owner.owner.syncIndexImages();
	}
}
