/*
 * Extends the shared doctor home screen with guahao data. It reads a doctor id and a hospital id
 * from the launch extras. It also wraps the base header listener so that a guahao click opens the
 * schedule route. When assessment is opened, it turns the doctor's clinic hours, remarks and star
 * ratings into JSON strings. These strings go to the assessment route along with a prepared
 * GuahaoRequest.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import me.garsavio.Common.Data.ClinicDoctorDetail;
import me.garsavio.Common.Data.ClinicDoctorDetail$StarRating;
import me.garsavio.Common.Data.PhoneHour;
import me.garsavio.Common.Data.UserRemark;
import me.garsavio.Common.View.AskActionListener;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.Data.GuahaoRequest;

import org.json.JSONArray;

public class ClinicDoctorHomeActivity extends me.garsavio.Common.Activities.Clinic.ClinicDoctorHomeActivity {

    /**
     * These are filled from the "z0" and "j3" extras in handleIntent. They are package-private,
     * and ClinicDoctorHomeMenuListener reads them directly.
     */
    String qdDoctorId;
    String qdHospitalId;

    @Override
    protected void handleIntent(Intent intent) {
        // The extras bundle must be non-null or the following lookups throw. A missing key leaves
        // the field null.
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        this.qdDoctorId = bundle.getString("z0");
        this.qdHospitalId = bundle.getString("j3");
    }

    @Override
    protected AskActionListener createHeaderView() {
        // The base listener is kept as the delegate, so only the guahao click behaves differently
        // from the base screen.
        AskActionListener callback = super.createHeaderView();
        return new ClinicDoctorHomeMenuListener(this, callback);
    }

    @Override
    protected void openAssessment() {
        // The doctor detail must already be loaded, because every value below is read from it.
        ClinicDoctorDetail detail = getDoctorDetail();

        ArrayList<PhoneHour> phoneHours = detail.getClinicHours();
        JSONArray phoneHoursJson = new JSONArray();
        // Each list is converted item by item with toJSONObject. An empty list gives the string
        // "[]".
        for (PhoneHour phoneHour : phoneHours) {
            phoneHoursJson.put(phoneHour.toJSONObject());
        }

        ArrayList<UserRemark> remarks = detail.getUserRemarks();
        JSONArray remarksJson = new JSONArray();
        for (UserRemark remark : remarks) {
            remarksJson.put(remark.toJSONObject());
        }

        ArrayList<ClinicDoctorDetail$StarRating> ratings = detail.getStarRatings();
        JSONArray ratingsJson = new JSONArray();
        for (ClinicDoctorDetail$StarRating rating : ratings) {
            ratingsJson.put(rating.toJSONObject());
        }

        // Only the hospital and doctor fields are filled. The ids come from the intent extras, and
        // the names come from the loaded detail.
        GuahaoRequest request = new GuahaoRequest();
        request.department.setHospitalId(qdHospitalId);
        request.department.setHospitalName(getDoctorDetail().getHospital());
        request.doctorId = qdDoctorId;
        request.doctorName = detail.getDoctorName();

        // Extras are passed as alternating key/value arguments. The three lists travel as JSON
        // strings, and the request object goes under "z13".
        Router.open(this, "garsavio://clinic/doctor/assessment/",
                "f4", getDoctorId(),
                "f5", detail.getDoctorName(),
                "f9", detail.getAssessNum(),
                "g1", detail.getStars(),
                "g5", detail.getTelPrice(),
                "g6", detail.getProPrice(),
                "g0", detail.getTitle(),
                "g7", detail.getCostText(),
                "f2", detail.getClinicId(),
                "g8", detail.getPortraitImageUrl(),
                "g4", phoneHoursJson.toString(),
                "g2", remarksJson.toString(),
                "g3", ratingsJson.toString(),
                "fb", isFromClinic(), "z13", request
        );
    }

    @Override
    public void applyInjections() {
        super.applyInjections();
        // This runs after the base injections and passes the fromClinic flag on to the header
        // view.
        headerView.setFromClinic(this.fromClinic);
    }
}
