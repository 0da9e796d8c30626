/*
 * Maps pull-to-refresh and load-more on the recommendations list to loadList. It passes the
 * activity's selectedTab, read at the moment of each call.
 */
package me.garsavio.Common.Activities.Clinic;

import me.garsavio.Common.Widget.LoadMoreListener;

class RecommendsPagingListener
  implements LoadMoreListener
{
  final ClinicDocRecommendsActivity activity;

  RecommendsPagingListener(ClinicDocRecommendsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onRefresh()
  {
    this.activity.loadList(false, true, this.activity.selectedTab);
  }

  @Override
  public void onLoadMore()
  {
    this.activity.loadList(true, false, this.activity.selectedTab);
  }
}
