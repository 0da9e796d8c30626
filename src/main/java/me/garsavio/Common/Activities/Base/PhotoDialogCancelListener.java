/*
 * Cancel listener for ViewPhotoActivity's photo loading dialog; cancelling does nothing beyond
 * closing the dialog, and the held activity is not used.
 */
package me.garsavio.Common.Activities.Base;

import android.content.DialogInterface;

/**
 * 照片加载对话框取消监听器。
 */
class PhotoDialogCancelListener implements DialogInterface.OnCancelListener {
    final ViewPhotoActivity activity;

    PhotoDialogCancelListener(ViewPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
