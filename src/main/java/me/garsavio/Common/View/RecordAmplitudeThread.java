/*
 * Background loop for RecordButton. About every 200 ms it sends the elapsed whole seconds (what 5)
 * and a loudness level from 0 to 3 to the button's handler, which updates the dialog on its own
 * thread. It ends when stopRunning clears the volatile flag, when the recorder field is null, or
 * when reading the amplitude throws.
 */
package me.garsavio.Common.View;

import android.os.Message;

class RecordAmplitudeThread extends Thread {

	final RecordButton recordButton;
	private volatile boolean running = true;

	RecordAmplitudeThread(RecordButton inRecordButton) {
		super();
		this.recordButton = inRecordButton;
	}

	public void stopRunning() {
		this.running = false;
	}

	@Override
	public void run() {

		while (this.running) {

			long timeDiff = System.currentTimeMillis() - this.recordButton.startTime;
			// The seconds message is sent before the stop check below, so one can arrive just
			// after recording stops.
			int seconds = (int) timeDiff / 1000;

			Message secondMessage = new Message();
			secondMessage.what = 5;
			secondMessage.obj = seconds;
			this.recordButton.handler.sendMessage(secondMessage);

			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (this.recordButton.recorder == null || !this.running)
				break;
			int amplitude;
			try {
				amplitude = this.recordButton.recorder.getMaxAmplitude();
			} catch (IllegalStateException | NullPointerException e) {
				// The recorder was stopped, released or cleared after the check above.
				break;
			}
			if (amplitude != 0) {
				// The level is 10 times log10 of the peak amplitude. Example: 1000 gives 30, so
				// message 1; 32767 gives 45, so message 3. An amplitude of 0 sends no level at
				// all.
				int level = (int) (10 * Math.log(amplitude) / Math.log(10));
				if (level < 26) {
					this.recordButton.handler.sendEmptyMessage(0);
				} else if (level < 32) {
					this.recordButton.handler.sendEmptyMessage(1);
				} else if (level < 38) {
					this.recordButton.handler.sendEmptyMessage(2);
				} else {
					this.recordButton.handler.sendEmptyMessage(3);
				}
			}
		}

	}
}
