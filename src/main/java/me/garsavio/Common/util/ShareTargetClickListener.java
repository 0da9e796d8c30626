package me.garsavio.Common.util;

import android.content.DialogInterface;

/**
 * The list item chosen in ShareHelper's dialog is the share target's index.
 */
class ShareTargetClickListener implements DialogInterface.OnClickListener {
	final ShareHelper helper;

	ShareTargetClickListener(ShareHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog closes first; which is passed on unchanged as the target index.
		dialog.dismiss();
		helper.shareTo(which);
	}
}
