/*
 * Runs on a worker thread and drives the countdown by posting the seconds left, then the end code
 * 100, to a handler.
 */
package me.garsavio.Common.dialog;

import android.os.Handler;

class AutoJumpTask implements Runnable {

	final CountdownDialog dialog;
	final Handler handler;

	AutoJumpTask(CountdownDialog dialog, Handler handler) {
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// Sends 2, 1 and 0, each after a one-second sleep, so the countdown takes about three
			// seconds.
			for (int i = 2;; i--) {
				if (i < 0) {
					break;
				}
				Thread.sleep(1000);
				this.handler.sendEmptyMessage(i);
			}
		} catch (Exception ignored) {
			// the finally block ends the countdown
		} finally {
			// Runs even if the sleep is interrupted, so the end code is still sent.
			this.handler.sendEmptyMessage(100);
		}
	}
}
