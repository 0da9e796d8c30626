package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import me.garsavio.resources.LayoutRes;

/**
 * Shown when an order has been paid. It counts down three seconds and then cancels itself, so
 * the cancel listener the caller sets reports the result; the user can also cancel it earlier.
 */
public class CountdownDialog2 extends Dialog {

	public CountdownDialog2(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.order_finish_dialog);
		// The handler is made here, on the UI thread, so the countdown updates run there.
		new Thread(new AutoJumpTask2(this, new AutoJumpHandler2(this))).start();
	}
}
