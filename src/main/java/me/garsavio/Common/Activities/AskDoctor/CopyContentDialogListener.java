/*
 * Copies the text that ProblemItemLongClickListener stored in the activity's pendingText to the
 * clipboard, using the older android.text.ClipboardManager.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

class CopyContentDialogListener implements DialogInterface.OnClickListener{

	final ProblemDetailActivity361 activity;

	CopyContentDialogListener(final ProblemDetailActivity361 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any index other than 1 copies, and that includes dialog button constants, because those
		// are negative.
		if (which != 1) {
	        ClipboardManager cmb = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
	        String content = this.activity.pendingText;
	        cmb.setText(content);
		}
	}

}
