package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import me.garsavio.resources.LayoutRes;

/**
 * Shown when a payment did not go through. It counts down three seconds and then cancels itself,
 * so the cancel listener the caller sets reports the result; the user can also cancel it earlier.
 */
public class CountdownDialog extends Dialog {

	public CountdownDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.order_fail_dialog);
		// The handler is made here, on the UI thread, so the countdown updates run there.
		new Thread(new AutoJumpTask(this, new AutoJumpHandler(this))).start();
	}
}
