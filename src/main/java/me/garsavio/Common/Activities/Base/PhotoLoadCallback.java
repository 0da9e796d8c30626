/*
 * Receives a downloaded bitmap for ViewPhotoActivity, closes the dialog with id 1, and then either
 * shows the image or, for a null bitmap, a failure toast.
 */
package me.garsavio.Common.Activities.Base;

import android.graphics.Bitmap;
import android.widget.Toast;

import me.garsavio.Common.net.ImageCallback;
import me.garsavio.resources.StringResources;

/**
 * 照片加载回调。
 */
class PhotoLoadCallback implements ImageCallback {
    final ViewPhotoActivity activity;

    PhotoLoadCallback(ViewPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String url) {
        try {
            // Activity.dismissDialog throws IllegalArgumentException when no dialog with this id
            // was shown, so that case is caught and ignored.
            activity.dismissDialog(1);
        } catch (IllegalArgumentException ex) {
            // The dialog was never shown.
        }

        // A null bitmap means the download failed; the image view keeps whatever it showed before.
        if (bitmap == null) {
            Toast.makeText(activity, StringResources.download_image_fail, Toast.LENGTH_SHORT).show();
        } else {
            activity.imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * This callback always reports itself active and accepts every URL, so each load result
     * reaches onBitmapLoaded.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isRequestValid(String url) {
        return true;
    }
}
