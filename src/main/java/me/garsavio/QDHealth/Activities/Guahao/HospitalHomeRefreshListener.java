package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.Common.Widget.LoadMoreListener;

/**
 * Reload and retry on the hospital list run the same reloadDepartments call.
 */
final class HospitalHomeRefreshListener
  implements LoadMoreListener
{
  final GuahaoHospitalHomeActivity activity;

  HospitalHomeRefreshListener(GuahaoHospitalHomeActivity paramGuahaoHospitalHomeActivity)
  {
    this.activity = paramGuahaoHospitalHomeActivity;
  }

  @Override
  public final void onRefresh()
  {
    this.activity.reloadDepartments();
  }

  @Override
  public final void onLoadMore()
  {
    this.activity.reloadDepartments();
  }
}
