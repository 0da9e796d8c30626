/*
 * Shows the departments of one hospital for booking, using the GuahaoRequest passed as the z13
 * extra. setupLayout builds a StateView list with refresh and load more turned off and attaches a
 * GuahaoDeptAdapter with its click listeners. It then calls loadDepartments, which marks the view
 * as loading and requests the hospital's registration info by hospital id. HospitalHomeCallback
 * receives the reply.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.os.Bundle;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.StateView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.QDHealth.Data.GuahaoRequest;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.adapter.GuahaoDeptAdapter;
import me.garsavio.QDHealth.guahao.RegisterInfoRequest;

@Route(url = "qd://guahao/hospital/")
public class GuahaoHospitalHomeActivity extends CYDoctorNetworkActivity {

    GuahaoDeptAdapter adapter;
    StateView loadingView;
    GuahaoRequest request;
    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);

        // The request must be present in the intent, because loadDepartments reads the hospital id
        // from its department.
        request = (GuahaoRequest) getIntent().getSerializableExtra("z13");

        setContentView(R.layout.activity_refreshable_list);

        loadingView = new StateView(this, new HospitalHomeRetryListener(this), new HospitalHomeRefreshListener(this));
        loadingView.getListView().setRefreshEnabled(false);
        loadingView.getListView().setLoadMoreEnabled(false);
        loadingView.getListView().setDividerHeight(0); //0:不画divider， 其他：画divider，宽为设置的值

        adapter = new GuahaoDeptAdapter(this);
        adapter.setClickListener(new HospitalDeptSelectListener(this));
        loadingView.getListView().setAdapter(adapter);
        loadingView.getListView().setOnItemClickListener(new HospitalSubDeptItemClickListener(this));

        getTitleBar().setTitle("本地医院预约挂号");
        loadDepartments();
    }

    final void loadDepartments() {
        // The loading state is set before sending, so the view shows progress while the request is
        // in flight.
        loadingView.setStateRes(LoadState.LOADING, R.string.pull_to_refresh_refreshing_label);
        getRequestManager().sendRequest(new RegisterInfoRequest(request.department.getHospitalId(), new HospitalHomeCallback(this)));
    }

    /**
     * Retry and reload of the department list: loads the hospital page again.
     */
    final void reloadDepartments() {
        loadDepartments();
    }

}
