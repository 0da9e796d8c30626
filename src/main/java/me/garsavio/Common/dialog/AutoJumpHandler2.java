/*
 * Updates a CountdownDialog2 from messages: code 100 cancels the dialog, and any other code is
 * shown as the seconds left.
 */
package me.garsavio.Common.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import me.garsavio.resources.ViewIds;

class AutoJumpHandler2 extends Handler {

	final CountdownDialog2 dialog;

	AutoJumpHandler2(CountdownDialog2 dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {

		// 100 is the end code; other values are shown as the seconds left.
		if (msg.what == 100) {

			this.dialog.cancel();
		} else {
			((TextView) this.dialog.findViewById(ViewIds.count_down)).setText(msg.what + "秒后自动跳转");
		}
	}
}
