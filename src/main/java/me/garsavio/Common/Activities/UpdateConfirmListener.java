/*
 * Positive button of the home page update dialog. It asks UserInfoStore to start downloading the
 * update, ignoring which button index is passed.
 */
package me.garsavio.Common.Activities;

import android.content.DialogInterface;

import me.garsavio.Common.cache.UserInfoStore;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final HomePageActivity activity;

    UpdateConfirmListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserInfoStore.getInstance(this.activity).startDownload();
    }
}
