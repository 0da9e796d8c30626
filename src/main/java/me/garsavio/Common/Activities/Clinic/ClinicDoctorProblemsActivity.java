/*
 * Lists one doctor's clinic problems, with refresh and load more driven by
 * RefreshableNLoadMoreListActivity. handleIntent reads the doctor id, an optional size and the
 * clinic id. buildRequest then turns each page into a ClinicProblemListRequest, using a callback
 * from createCallback.
 */
package me.garsavio.Common.Activities.Clinic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.adapter.ClinicProblemAdapter;
import me.garsavio.Common.api.ClinicProblemListRequest;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.resources.LayoutRes;

/**
 * 医生相关问题。
 */
@Route(url = "garsavio://clinic/doctor/problems/")
public class ClinicDoctorProblemsActivity extends RefreshableNLoadMoreListActivity {
    private String doctorId;
    /**
     * From extra f2, 0 when that extra is absent.
     */
    int clinicId;
    /**
     * Defaults to 4 and is replaced by extra z12 when present; each request sends it next to the
     * base class's pageSize argument.
     */
    private int pageSize = 4;

    /**
     * The same lastId goes both into the request and to createCallback for that page.
     */
    @Override
    protected ApiRequest buildRequest(int lastId, int pageSize) {
        return new ClinicProblemListRequest(doctorId, lastId, pageSize, this.pageSize,
                true, createCallback(lastId));
    }

    @Override
    protected void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        doctorId = extras.getString("f4");
        if (extras.containsKey("z12")) {
            pageSize = extras.getInt("z12");
        }
        clinicId = extras.getInt("f2", 0);
    }

    @Override
    protected int getListLayoutId() {
        return LayoutRes.view_refreshable_list;
    }

    @Override
    protected AdapterView.OnItemClickListener getItemClickListener() {
        return new ClinicProblemClickListener(this);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ClinicProblemAdapter(this);
    }
}
