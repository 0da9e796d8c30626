/*
 * Updates a CountdownDialog from messages: code 100 cancels the dialog, and any other code is
 * shown as the seconds left.
 */
package me.garsavio.Common.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import me.garsavio.resources.ViewIds;

class AutoJumpHandler extends Handler {

	final CountdownDialog dialog;

	AutoJumpHandler(CountdownDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {

		// 100 is the end code sent by a countdown task's finally block.
		if (msg.what == 100) {

			this.dialog.cancel();
		} else {
			((TextView) this.dialog.findViewById(ViewIds.count_down)).setText(msg.what + "秒后自动跳转");
		}
	}
}
