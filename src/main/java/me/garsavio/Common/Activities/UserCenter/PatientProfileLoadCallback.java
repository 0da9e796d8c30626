/*
 * Finishes loading profiles for PatientProfileInfoActivity, dismissing dialog 1 first. A result
 * counts as loaded only when there is no exception and the object is non-null. It is then cast to
 * ArrayList and handed to onProfilesLoaded. Otherwise an error toast is shown and the activity
 * finishes.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.widget.Toast;

import java.util.ArrayList;

import me.garsavio.Common.cache.DataCallback;

class PatientProfileLoadCallback
implements DataCallback {
    final PatientProfileInfoActivity activity;

    PatientProfileLoadCallback(PatientProfileInfoActivity patientProfileInfoActivity) {
        this.activity = patientProfileInfoActivity;
    }

    @Override
    public void onComplete(Object object, Exception exception) {
        this.activity.dismissDialog(1);
        if (exception == null && object != null) {
            PatientProfileInfoActivity.onProfilesLoaded(this.activity, (ArrayList)object);
            return;
        }
        Toast.makeText(this.activity, "\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5", 0).show();
        this.activity.finish();
    }
}
