/*
 * Shows a centered dialog with three choices, each tagged with a short code, and reports the code
 * of the one tapped to a ResultCallback. One shared CommitClickListener serves all three views: it
 * reads the tag, calls the callback when set, and dismisses the dialog.
 */
package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class CommitDialog extends Dialog {

	/**
	 * A single listener instance is shared by all three choice views, since the tag tells them
	 * apart.
	 */
	private View.OnClickListener clickListener = new CommitClickListener(this);

	/**
	 * May be null; the click listener checks this before calling it.
	 */
	ResultCallback listener;

	public CommitDialog(Context context, ResultCallback listener) {
		super(context);
		this.listener = listener;
		setContentView(LayoutRes.new_commit_dialog_view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		// A transparent window background lets the layout's own shape show instead of the default
		// dialog frame.
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		window.setAttributes(wl);

		View commitFree = findViewById(ViewIds.commit_free);
		// Tags are set before the listener is attached so every click has a code to report.
		commitFree.setTag("n");
		commitFree.setOnClickListener(clickListener);

		View commitGoodDoc = findViewById(ViewIds.commit_good_doc);
		commitGoodDoc.setTag("g");
		commitGoodDoc.setOnClickListener(clickListener);

		View commitQuickDoc = findViewById(ViewIds.commit_quick_doc);
		commitQuickDoc.setTag("q");
		commitQuickDoc.setOnClickListener(clickListener);
	}
}
