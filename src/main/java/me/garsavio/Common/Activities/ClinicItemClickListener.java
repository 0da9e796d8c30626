/*
 * Handles a tap on a clinic cell. It records the clinic name and the navigation target as two
 * analytics events, then opens the clinic problems route with the clinic's id and name.
 */
package me.garsavio.Common.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

import me.garsavio.Common.Data.ClinicInfo;
import me.garsavio.G7Annotation.router.Router;

class ClinicItemClickListener implements AdapterView.OnItemClickListener {

    final HomePageActivity activity;

    ClinicItemClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item comes from the adapter's getItem, so it is the ClinicInfo at that grid
        // position.
        ClinicInfo clinic = (ClinicInfo) parent.getItemAtPosition(position);
        String clinicName = clinic.getClinicName();
        HashMap clinicParams = new HashMap();
        clinicParams.put("name", clinicName);
        FlurryAgent.logEvent("ClickClinic", clinicParams);
        HashMap indexParams = new HashMap();
        indexParams.put("to", "ClinicProblemsActivity");
        FlurryAgent.logEvent("IndexActivity", indexParams);
        // Route arguments are passed as key and value pairs in one array.
        Router.open(this.activity, "garsavio://clinic/problems/",
                new Object[] { "f2", Integer.valueOf(clinic.getClinicId()), "f3", clinic.getClinicName() });
    }
}
