/*
 * Pages a clinic doctor list from the server through ClinicDoctorListRequest, using a sort order
 * and a list type taken from the intent. handleIntent sets both fields, which every request and
 * the adapter then read. Rows open through DoctorListClickListener.
 */
package me.garsavio.Common.Activities.Clinic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.adapter.ClinicDoctorAdapter;
import me.garsavio.Common.api.ClinicDoctorListRequest;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.resources.LayoutRes;

@Route(url = "garsavio://clinic/doctors/list/")
public abstract class ClinicDoctorsListActivity
        extends RefreshableNLoadMoreListActivity {
    /**
     * Defaults to "n" and is overwritten only when the intent carries "f8".
     * ClinicDoctorsTabActivity passes "n", "g" or "q".
     */
    protected String sortOrder = "n";
    /**
     * Stays -1 only when the intent has no extras. With extras, a missing "f2" reads as 0.
     */
    protected int listType = -1;

    @Override
    protected ApiRequest buildRequest(int start, int count) {
        // Each page request carries its start and count, and its callback is created for that same
        // start.
        return new ClinicDoctorListRequest(this.listType, start, count, this.sortOrder, createCallback(start));
    }

    /** The list callback for a page starting at start, under the name subclasses call. */
    protected RequestListener createRequestListener(int start) {
        return createCallback(start);
    }

    @Override
    protected void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // With no extras, both defaults stay in effect.
        if(extras!=null) {
            if(extras.containsKey("f8")) {
                this.sortOrder = extras.getString("f8");
            }
            this.listType = extras.getInt("f2");
        }
    }

    @Override
    protected int getListLayoutId() {
        return LayoutRes.activity_clinic_doctors_list;
    }

    @Override
    protected AdapterView.OnItemClickListener getItemClickListener() {
        return new DoctorListClickListener(this);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter keeps whatever listType holds when it is created.
        return new ClinicDoctorAdapter(this, this.listType);
    }
}
