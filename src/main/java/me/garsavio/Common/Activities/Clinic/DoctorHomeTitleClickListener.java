/*
 * Click listener on the doctor home page that, like the button listener, toggles the doctor's
 * favorite state through the activity.
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;

class DoctorHomeTitleClickListener implements View.OnClickListener {
    final ClinicDoctorHomeActivity activity;

    DoctorHomeTitleClickListener(ClinicDoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleFavorite();
    }
}
