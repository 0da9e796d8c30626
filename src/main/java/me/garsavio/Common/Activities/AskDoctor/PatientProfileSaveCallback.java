/*
 * Handles the result of saving a patient profile from PatientProfileEditActivity. On an error or a
 * null profile it shows a retry toast and closes dialog 1. On success it closes the dialog, shows
 * a saved toast, sets RESULT_OK (-1) and finishes the activity.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.Toast;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.cache.ProfileCallback;

class PatientProfileSaveCallback
        implements ProfileCallback {
    PatientProfileSaveCallback(PatientProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProfileLoaded(PatientProfileInfo info, Exception error) {
        if (error != null || info == null) {

            Toast.makeText(activity, "网络请求错误，请重试", Toast.LENGTH_SHORT).show();
            // This call sits outside any try, so an IllegalArgumentException from dismissDialog
            // propagates to whoever invoked the callback.
            this.activity.dismissDialog(1);
        } else {
            // Here the exception is swallowed, so a missing dialog cannot stop the result from
            // being set and the screen from closing.
            try {
                this.activity.dismissDialog(1);
            } catch (IllegalArgumentException ignored) {
                ;
            }
            Toast.makeText(this.activity, "保存成功", Toast.LENGTH_SHORT).show();
            this.activity.setResult(-1);
            this.activity.finish();
        }
    }

    final PatientProfileEditActivity activity;
}
