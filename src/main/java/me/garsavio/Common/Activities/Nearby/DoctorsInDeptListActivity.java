/*
 * Shows the doctor list for a hospital department. It is built on a refreshable, load-more list
 * base class and supplies the hooks for the request, adapter, item click listener and page size.
 */
package me.garsavio.Common.Activities.Nearby;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.adapter.DoctorListAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.DoctorListRequest;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://nearby/hospital/department/doctor/")
public class DoctorsInDeptListActivity extends RefreshableNLoadMoreListActivity
{
	private String hospitalId;
	String departmentId;
	String departmentName;

	@Override
	protected ApiRequest buildRequest(int page, int pageSize)
	{
		// page and pageSize are not sent in the request; only page reaches the callback through
		// createCallback.
		return new DoctorListRequest(this.hospitalId, createCallback(page));
	}

	@Override
	protected void handleIntent(Intent intent) {
		// Extras must be present, or reading the bundle fails.
		Bundle bundle = intent.getExtras();
		this.hospitalId = bundle.getString("z0");
		this.departmentId = bundle.getString("z0");
		this.departmentName = bundle.getString("f5");
	}

	@Override
	public void setupLayout(Bundle savedInstanceState) {
		super.setupLayout(savedInstanceState);

		// Only pull-to-refresh is turned off here; load-more is left as the base class sets it.
		this.refreshView.getListView().setRefreshEnabled(false);
		getTitleBar().setTitle(getString(StringResources.doctor_list));
	}

	@Override
	protected int getListLayoutId() {
		return LayoutRes.activity_refreshable_list;
	}

	@Override
	protected AdapterView.OnItemClickListener getItemClickListener() {
		return new DeptDoctorItemClickListener(this);
	}

	@Override
	protected int getPageSize() {
		// This size is far above any real list, so one page can hold the whole list.
		return 999999;
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new DoctorListAdapter(this);
	}
}
