/*
 * Completes a profile deletion in PatientProfileInfoActivity, dismissing dialog 2 on every
 * outcome. Without an exception, the row at the position captured at construction is removed from
 * items and the adapter is told to redraw. With an exception, only a failure toast appears.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.widget.Toast;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.cache.ProfileCallback;

class PatientProfileDeleteCallback
implements ProfileCallback {
    final PatientProfileInfoActivity activity;
    final int position;

    PatientProfileDeleteCallback(PatientProfileInfoActivity patientProfileInfoActivity, int position) {
        this.activity = patientProfileInfoActivity;
        this.position = position;
    }

    @Override
    public void onProfileLoaded(PatientProfileInfo patientProfileInfo, Exception exception) {
        this.activity.dismissDialog(2);
        if (exception == null) {
            Toast.makeText(this.activity, "\u5220\u9664\u6210\u529f", 0).show();
            this.activity.items.remove(this.position);
            // notifyDataSetChanged must follow the removal, or the list keeps showing the deleted
            // row.
            this.activity.adapter.notifyDataSetChanged();
            return;
        }
        Toast.makeText(this.activity, "\u5220\u9664\u5931\u8d25", 0).show();
    }
}
