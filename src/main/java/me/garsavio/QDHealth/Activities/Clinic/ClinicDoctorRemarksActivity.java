/*
 * Reads a serialized GuahaoRequest from the "z13" extra and wraps the base scroll listener so that
 * its guahao action uses that request.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import android.content.Intent;
import android.os.Bundle;

import me.garsavio.Common.View.AskActionListener;
import me.garsavio.QDHealth.Data.GuahaoRequest;

public class ClinicDoctorRemarksActivity extends me.garsavio.Common.Activities.Clinic.ClinicDoctorRemarksActivity {

    /**
     * This is package-private so that ClinicDoctorRemarksMenuListener can read it. It is null when
     * the "z13" extra is absent.
     */
    GuahaoRequest request;

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        this.request = (GuahaoRequest) bundle.getSerializable("z13");
    }

    @Override
    protected AskActionListener createScrollListener() {
        AskActionListener callback = super.createScrollListener();
        return new ClinicDoctorRemarksMenuListener(this, callback);
    }
}
