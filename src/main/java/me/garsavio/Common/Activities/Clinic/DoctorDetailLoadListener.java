/*
 * Receives the doctor detail request for ClinicDoctorDetailActivity and fills its views. A result
 * holding a DoctorDetailWithImage fills name, title, hospital and department, speciality, address
 * and introduction. It then starts the portrait download and makes the body view visible. An
 * error, or a result whose value is null, shows a short toast and finishes the activity.
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.DoctorDetailWithImage;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

class DoctorDetailLoadListener implements RequestListener {
    final ClinicDoctorDetailActivity activity;

    DoctorDetailLoadListener(ClinicDoctorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest apiRequest, Exception exception) {
        // Shows the exception's text when there is one, else the default network error string.
        // onResult passes null here for an empty value.
        if (exception != null) {
            Toast.makeText(this.activity, exception.toString(), 0).show();
        } else {
            Toast.makeText(this.activity, StringResources.default_network_error, 0).show();
        }
        this.activity.finish();
    }

    @Override
    public void onResult(ApiRequest apiRequest, Result result) {
        ClinicDoctorDetailActivity clinicDoctorDetailActivity = this.activity;
        DoctorDetailWithImage doctor = (DoctorDetailWithImage) result.getValue();
        // Without a doctor none of the fields below can be filled, so an empty value takes the
        // error path and the activity closes.
        if (doctor == null) {
            onError(apiRequest, null);
            return;
        }
        ((TextView) clinicDoctorDetailActivity.findViewById(ViewIds.doctor_name)).setText(doctor.getDoctorName());
        ((TextView) clinicDoctorDetailActivity.findViewById(ViewIds.doctor_title)).setText(doctor.getDoctorTitle());
        ((TextView) clinicDoctorDetailActivity.findViewById(ViewIds.doctor_title)).setText(doctor.getDoctorTitle());
        ((TextView) clinicDoctorDetailActivity.findViewById(ViewIds.hospital_name)).setText(doctor.getHospital().getName() + " " + doctor.getDepartment());
        ((TextView) clinicDoctorDetailActivity.findViewById(ViewIds.doctor_goodat)).setText(doctor.getSpeciality());
        ((TextView) clinicDoctorDetailActivity.findViewById(ViewIds.work_address_text)).setText(doctor.getHospital().getAddress());
        ((TextView) clinicDoctorDetailActivity.findViewById(ViewIds.doctor_info_text)).setText(doctor.getIntroduction());
        WebImageView webImageView = (WebImageView) clinicDoctorDetailActivity.findViewById(ViewIds.portrait);
        webImageView.setDefaultResourceId(DrawableIds.default_doc_portrait);
        webImageView.setNeedEncrypt(false);
        webImageView.loadImage(doctor.getImageUrl(), clinicDoctorDetailActivity.getApplicationContext());
        clinicDoctorDetailActivity.findViewById(ViewIds.body).setVisibility(View.VISIBLE);
    }
}
