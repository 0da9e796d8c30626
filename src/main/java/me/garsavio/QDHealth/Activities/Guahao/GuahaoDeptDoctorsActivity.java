package me.garsavio.QDHealth.Activities.Guahao;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.StateView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.QDHealth.Data.GuahaoRequest;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.adapter.GuahaoDoctorAdapter;
import me.garsavio.QDHealth.guahao.DepartmentInfoRequest;

/**
 * First tab of the department home: the department's experts. Its request loads the whole
 * department info, which DeptDoctorsResponseListener also hands to doctorListener for the other
 * tabs. Expects a GuahaoRequest under extra "z13".
 */
public class GuahaoDeptDoctorsActivity extends CYDoctorNetworkActivity {

    GuahaoRequest request;
    StateView refreshView;
    ArrayList items = new ArrayList();
    BaseListAdapter adapter;
    /**
     * Shown instead of the list when the department has no experts.
     */
    View emptyView;
    /**
     * Null when this screen is not hosted by the department home.
     */
    DepartmentInfoCallback2 doctorListener;
    /**
     * Run on a pull to refresh or a retry instead of refresh(), so the host can reset its tabs
     * first; without one the list reloads by itself.
     */
    CompletionCallback refreshCallback;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        request = (GuahaoRequest) getIntent().getSerializableExtra("z13");
        setContentView(R.layout.qd_activity_guahao_dept_doctors);

        emptyView = findViewById(R.id.dept_no_doctors);
        // Retry and pull to refresh both end in reload.
        refreshView = new StateView(this, new DeptDoctorsRetryListener(this), new DeptDoctorsRefreshListener(this));
        // All doctors come in one response, so only pull to refresh is offered.
        refreshView.getListView().setLoadMoreEnabled(false);
        adapter = new GuahaoDoctorAdapter(this);
        refreshView.getListView().setAdapter(adapter);
        refreshView.getListView().setOnItemClickListener(new DeptDoctorsItemClickListener(this));

        // As the department home's first tab, it tells the home when the department info arrives
        // and lets the home reset its tabs before a reload.
        if (getParent() instanceof GuahaoDepartmentHomeActivity) {
            GuahaoDepartmentHomeActivity home = (GuahaoDepartmentHomeActivity) getParent();
            // The home reaches this tab through this field to reload it.
            home.doctorsActivity = this;
            doctorListener = new DepartmentInfoCallback(home);
            refreshCallback = new DepartmentRefreshCallback(home);
        }

        // First load at setup; later loads come through reload.
        refresh();
    }

    /**
     * Loads the department info again; the list shows the loading state until it arrives.
     */
    final void refresh() {
        // Hidden while loading, so a previous empty notice does not stay on screen.
        emptyView.setVisibility(View.GONE);
        refreshView.setStateRes(LoadState.LOADING, R.string.pull_to_refresh_refreshing_label);
        // Loads the whole department info, not just the doctors, with a fresh listener per
        // request.
        getRequestManager().sendRequest(new DepartmentInfoRequest(request.department.getHospitalId(),
                request.department.getDepartmentId(), new DeptDoctorsResponseListener(this)));
    }

    /**
     * Pull to refresh and retry both come here.
     */
    final void reload() {
        // Only one path runs: with a host, the callback is in charge of the reload.
        if (refreshCallback != null) {
            refreshCallback.onCompleted();
        } else {
            refresh();
        }
    }
}
