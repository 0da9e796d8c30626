/*
 * Click handler that asks ClinicDocRecommendsActivity to open its doctor list screen.
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    private final ClinicDocRecommendsActivity activity;

    RefreshClickListener(ClinicDocRecommendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openDoctorList();
    }
}
