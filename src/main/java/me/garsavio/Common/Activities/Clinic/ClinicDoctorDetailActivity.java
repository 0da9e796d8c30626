/*
 * Shows a doctor's detail page. setupLayout inflates the layout, keeps the body invisible, and
 * fills the title and the star rating from the intent extras. It then requests the detail for the
 * doctor id in extra f4, with DoctorDetailLoadListener receiving the reply.
 */
package me.garsavio.Common.Activities.Clinic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.DoctorDetailRequest;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

/**
 * 医生详情界面。
 */
@Route(url = "garsavio://clinic/doctor/detail/")
public class ClinicDoctorDetailActivity extends CYDoctorNetworkActivity {
    /**
     * Stays null when the intent has no f4, and then no request is sent.
     */
    private String doctorId = null;

    private void loadDoctorDetail() {
        // Nothing is requested for a null or empty id.
        if (!TextUtils.isEmpty(doctorId)) {
            ApiRequest req = new DoctorDetailRequest(doctorId, new DoctorDetailLoadListener(this));
            this.getRequestManager().sendRequest(req);
        }
    }

    @Override
    protected void setupLayout(Bundle extra) {
        super.setupLayout(extra);

        setContentView(LayoutRes.activity_doctor_detail);

        Bundle extras = this.getIntent().getExtras();
        if (extras.containsKey("f4")) {
            doctorId = extras.getString("f4");
        }

        // The body starts invisible before the detail request is sent.
        findViewById(ViewIds.body).setVisibility(View.INVISIBLE);
        getTitleBar().setTitle(getString(StringResources.clinic_info));
        // The rating comes from extra g1, falling back to 4.0 when that extra is absent.
        new StarRatingHelper(this).setRating(extras.getDouble("g1", 4.0));

        loadDoctorDetail();
    }
}
