/*
 * Runs on the thread that creates it and writes the elapsed playback seconds into the TextView
 * carried by each message with what == 1.
 */
package me.garsavio.Common.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

final class PlaybackTimeHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {

			Integer sec = msg.arg1;
			// The target view travels in obj, so one handler can update any dialog's label.
			if (msg.obj != null)
				((TextView) msg.obj).setText(String.format("正在播放 - %d秒", sec));
		}
	}
}
