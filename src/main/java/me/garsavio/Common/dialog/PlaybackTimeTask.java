/*
 * Runs on a worker thread during playback and, about every 50 ms, sends the seconds since
 * startTime to the shared handler along with the dialog's label, stopping once playing is false.
 */
package me.garsavio.Common.dialog;

import android.os.Message;

class PlaybackTimeTask implements Runnable {

	final AudioPlayerDialog dialog;
	final long startTime;

	PlaybackTimeTask(AudioPlayerDialog dialog, long startTime) {
		this.dialog = dialog;
		this.startTime = startTime;
	}

	@Override
	public void run() {
		while (true) {
			// Reads the flag under the same lock that onCompletion uses when it clears it.
			synchronized (AudioPlayerDialog.lock) {
				if (this.dialog.playing == false) {
					break;
				}
			}
			long current = System.currentTimeMillis();
			// Integer division floors the value: 2350 ms gives 2.
			Integer sec = (int) ((current - this.startTime) / 1000);

			Message message = new Message();
			message.what = 1;
			message.arg1 = sec;
			// The label, not the dialog, is sent so the handler can update it directly.
			message.obj = this.dialog.stateHint;

			AudioPlayerDialog.playbackHandler.sendMessage(message);

			try {
				// An interrupt is only printed; the loop keeps running until playing is false.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}
}
