package me.garsavio.QDHealth.Activities.Guahao;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.QDHealth.Data.GuahaoRequest;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.DoctorInfoRequest;
import me.garsavio.QDHealth.guahaodoctor.GuahaoDoctorInfo;
import me.garsavio.QDHealth.timetable.GuahaoTimeTable;

/**
 * One doctor's registration page: the doctor's profile and schedule at a hospital; a tapped slot
 * starts booking with this doctor. Expects a GuahaoRequest under extra "z13" carrying the hospital
 * id, the doctor id under "f4" and the doctor's name under "f5".
 */
@Route(url = "qd://guahao/doctor/schedule/")
public class GuahaoDoctorScheduleActivity extends CYDoctorNetworkActivity {

    GuahaoRequest request;
    private String doctorId;
    private String doctorName;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        request = (GuahaoRequest) getIntent().getSerializableExtra("z13");
        // The doctor id is sent with the info request and kept in the request for booking.
        doctorId = getIntent().getStringExtra("f4");
        doctorName = getIntent().getStringExtra("f5");
        // The booking made from this page is with this doctor.
        request.doctorId = doctorId;
        request.doctorName = doctorName;

        setContentView(R.layout.qd_activity_guahao_doctor_schedule);
        // Title and name line come from the extras, so they show before the info loads.
        getTitleBar().setTitle(doctorName);
        ((TextView) findViewById(R.id.doctor_name)).setText(doctorName);

        loadDoctorInfo();
    }

    /**
     * The progress dialog id must match onCreateDialog and DoctorScheduleResponseListener.
     */
    private void loadDoctorInfo() {
        showDialog(30769);
        // The hospital id comes from the request, the doctor id from "f4".
        getRequestManager().sendRequest(new DoctorInfoRequest(doctorId, request.department.getHospitalId(),
                new DoctorScheduleResponseListener(this)));
    }

    /**
     * Fills the page from the loaded info; the schedule's slots book with this same info.
     */
    void showDoctorInfo(GuahaoDoctorInfo info) {
        ((TextView) findViewById(R.id.doctor_title)).setText(info.getTitle());
        ((TextView) findViewById(R.id.hospital)).setText(info.getHospitalName());
        ((TextView) findViewById(R.id.department)).setText(info.getClinicName());
        ((TextView) findViewById(R.id.doctor_goodat)).setText(info.getProfessional());
        WebImageView portrait = (WebImageView) findViewById(R.id.portrait);
        // Set before the URL, so the placeholder is in place before loading starts.
        portrait.setDefaultResourceId(R.drawable.default_doc_portrait);
        portrait.setImageURL(info.getAvatarUrl(), getApplicationContext());

        // A new table is built each time the info is shown.
        GuahaoTimeTable timeTable = new GuahaoTimeTable(this);
        // The listener must be set before showSchedules, or the slots get no click handlers.
        timeTable.setListener(new DoctorScheduleTimeListener(this, info));
        timeTable.showSchedules(info.getSchedules());
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 30769:
                // Unlike the booking step's dialog, this one gets no cancel listener.
                return DialogFactory.createProgressDialog(this, getString(R.string.loading), null);
        }
        return super.onCreateDialog(id);
    }
}
