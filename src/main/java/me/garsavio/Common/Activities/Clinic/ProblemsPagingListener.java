/*
 * Maps pull-to-refresh and load-more on the problem list to ClinicDocRecommendsActivity.loadList.
 * It always passes -1 as the tab argument.
 */
package me.garsavio.Common.Activities.Clinic;

import me.garsavio.Common.Widget.LoadMoreListener;

class ProblemsPagingListener
  implements LoadMoreListener
{
  final ClinicDocRecommendsActivity activity;

  ProblemsPagingListener(ClinicDocRecommendsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onRefresh()
  {
    this.activity.loadList(false, true, -1);
  }

  @Override
  public void onLoadMore()
  {
    this.activity.loadList(true, false, -1);
  }
}
