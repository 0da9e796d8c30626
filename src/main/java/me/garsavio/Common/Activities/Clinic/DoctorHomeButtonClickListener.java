/*
 * Click listener on the doctor home page that toggles the doctor's favorite state through the
 * activity.
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;

class DoctorHomeButtonClickListener implements View.OnClickListener {
    final ClinicDoctorHomeActivity activity;

    DoctorHomeButtonClickListener(ClinicDoctorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleFavorite();
    }
}
