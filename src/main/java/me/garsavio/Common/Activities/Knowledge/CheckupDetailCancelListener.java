/*
 * Closes the checkup detail screen when the dialog this listener is attached to is cancelled.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class CheckupDetailCancelListener implements OnCancelListener {
	CheckupDetailActivity checkupDetailActivity;

	CheckupDetailCancelListener(CheckupDetailActivity activity) {
		checkupDetailActivity = activity;
	}
	public void onCancel(DialogInterface dialog) {
		checkupDetailActivity.finish();
	}
	
}
