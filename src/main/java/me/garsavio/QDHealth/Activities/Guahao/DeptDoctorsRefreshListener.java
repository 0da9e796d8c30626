package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.Common.Widget.LoadMoreListener;

/**
 * Pull to refresh reloads the department; load-more is off, as all doctors come in one response.
 */
final class DeptDoctorsRefreshListener
  implements LoadMoreListener
{
  /**
   * The screen whose reload both gestures run.
   */
  final GuahaoDeptDoctorsActivity activity;

  DeptDoctorsRefreshListener(GuahaoDeptDoctorsActivity paramGuahaoDeptDoctorsActivity)
  {
    this.activity = paramGuahaoDeptDoctorsActivity;
  }

  @Override
  public final void onRefresh()
  {
    // Goes through reload, so a host can reset its tabs before the request.
    this.activity.reload();
  }

  @Override
  public final void onLoadMore()
  {
    // load-more stays off
  }
}
