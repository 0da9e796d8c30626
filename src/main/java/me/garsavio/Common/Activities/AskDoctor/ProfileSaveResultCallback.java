/*
 * Handles the result of saving a patient profile from PatientProfileEditActivity361. An error or a
 * null profile shows a retry toast and closes dialog 1. Success closes the dialog, shows a saved
 * toast, sets RESULT_OK (-1) and finishes the activity.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.Toast;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.cache.ProfileCallback;

class ProfileSaveResultCallback
        implements ProfileCallback {
    ProfileSaveResultCallback(PatientProfileEditActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onProfileLoaded(PatientProfileInfo info, Exception error) {
        if (error != null || info == null) {

            Toast.makeText(activity, "网络请求错误，请重试", Toast.LENGTH_SHORT).show();
            // No try here, so an IllegalArgumentException from dismissDialog reaches the caller.
            this.activity.dismissDialog(1);
        } else {
            // The exception is swallowed so the result is still set and the screen still closes.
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

    final PatientProfileEditActivity361 activity;
}
