/*
 * Negative button of the home page update dialog. It tells UserInfoStore to postpone the update,
 * ignoring the dialog and button arguments.
 */
package me.garsavio.Common.Activities;

import android.content.DialogInterface;

import me.garsavio.Common.cache.UserInfoStore;

class UpdateLaterListener implements DialogInterface.OnClickListener {

	final HomePageActivity activity;

	UpdateLaterListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserInfoStore.getInstance(this.activity).postponeUpdate();
	}
}
