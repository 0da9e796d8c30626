/*
 * Receives the department-doctors request result for GuahaoDeptDoctorsActivity and updates its
 * list, status view and empty view. On success it first forwards the whole department info to the
 * activity's doctorListener, if one is set, and then replaces the list contents. On error it shows
 * a failure status and ends any pending refresh or load-more.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.DepartmentGuahaoInfo;
import me.garsavio.QDHealth.R;

final class DeptDoctorsResponseListener
  implements RequestListener
{
  final GuahaoDeptDoctorsActivity activity;

  DeptDoctorsResponseListener(GuahaoDeptDoctorsActivity paramGuahaoDeptDoctorsActivity)
  {
    this.activity = paramGuahaoDeptDoctorsActivity;
  }

  @Override
  public final void onError(ApiRequest paramApiRequest, Exception paramException)
  {
    this.activity.refreshView.setStatusMessage(LoadState.ERROR, R.string.list_history_failed);
    // Both the refresh and the load-more indicators are ended, because either one may be in
    // progress when the request fails.
    this.activity.refreshView.getListView().onRefreshComplete();
    this.activity.refreshView.getListView().onLoadMoreComplete();
  }

  @Override
  public final void onResult(ApiRequest paramApiRequest, Result paramResult)
  {
    DepartmentGuahaoInfo localDepartmentGuahaoInfo = (DepartmentGuahaoInfo)paramResult.getValue();
    if (this.activity.doctorListener != null)
      this.activity.doctorListener.onDepartmentLoaded(localDepartmentGuahaoInfo);
    // Items are replaced, not appended, and the adapter is rebuilt as one unnamed group, so each
    // result shows the full list.
    this.activity.items.clear();
    this.activity.items.addAll(localDepartmentGuahaoInfo.getDoctorsList());
    this.activity.adapter.clearGroups();
    this.activity.adapter.addGroup("", this.activity.items);
    this.activity.refreshView.getListView().setLoadMoreEnabled(false);
    this.activity.refreshView.getListView().onRefreshComplete();
    this.activity.refreshView.getListView().requestLayout();
    // With an empty list the EMPTY status and emptyView are shown (0 is VISIBLE) while the
    // R.id.empty_view layout is hidden (8 is GONE); otherwise the status returns to IDLE and
    // emptyView is hidden.
    if (this.activity.items.size() == 0)
    {
      this.activity.refreshView.setStatusMessage(LoadState.EMPTY, R.string.no_content);
      this.activity.emptyView.setVisibility(0);
      this.activity.findViewById(R.id.empty_view).setVisibility(8);
    }
    else
    {
      this.activity.refreshView.setStatus(LoadState.IDLE);
      this.activity.emptyView.setVisibility(8);
    }
  }
}
