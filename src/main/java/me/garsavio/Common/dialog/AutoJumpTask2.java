/*
 * Runs on a worker thread and drives a CountdownDialog2 countdown by posting the seconds left,
 * then the end code 100, to a handler.
 */
package me.garsavio.Common.dialog;

import android.os.Handler;

class AutoJumpTask2 implements Runnable {

	final CountdownDialog2 dialog;
	final Handler handler;

	AutoJumpTask2(CountdownDialog2 dialog, Handler handler) {
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// Sends 2, 1 and 0, each after a one-second sleep, about three seconds in all.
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
			// Runs even when the loop exits by an exception, so the end code still reaches the
			// handler.
			this.handler.sendEmptyMessage(100);
		}
	}
}
