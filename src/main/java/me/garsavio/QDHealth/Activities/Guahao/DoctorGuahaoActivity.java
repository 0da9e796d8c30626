package me.garsavio.QDHealth.Activities.Guahao;

import android.os.Bundle;
import android.widget.TextView;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.DoctorTimeRequest;

/**
 * Booking with one doctor: the times of the slot tapped on the doctor's schedule. Besides the
 * extras of GuahaoBaseActivity it takes the doctor's title under "g0".
 */
public class DoctorGuahaoActivity extends GuahaoBaseActivity {

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        getTitleBar().setTitle("专家门诊预约挂号");
        // Without the title, the doctor line keeps the bare name that the base already set.
        String title = getIntent().getStringExtra("g0");
        if (title != null) {
            ((TextView) findViewById(R.id.doctor)).setText(request.doctorName + " " + title);
        }
    }

    @Override
    protected ApiRequest buildTimeRequest(RequestListener listener) {
        // Doctor slots are keyed by the doctor id, not by the department.
        return new DoctorTimeRequest(request.department.getHospitalId(), request.doctorId, request.dateId,
                request.halfDay, listener);
    }
}
