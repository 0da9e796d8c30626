/*
 * Reports list scrolling to ClinicProblemsActivity. Scrolls are ignored while a pull refresh runs
 * or while the first row is at the top.
 */
package me.garsavio.Common.Activities.Clinic;

import android.widget.AbsListView;

class ProblemsScrollListener
  implements AbsListView.OnScrollListener
{
  final ClinicProblemsActivity activity;

  ProblemsScrollListener(ClinicProblemsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // firstVisibleItem 0 means the list is at its top, so nothing is reported.
    if (!this.activity.refreshView.getListView().isRefreshing() && firstVisibleItem != 0)
    {
      // While a load-more is in progress, the activity gets a separate callback and the ordinary
      // scroll callback is skipped.
      if (this.activity.refreshView.getListView().isLoadingMore())
      {
        this.activity.onListScrolledWhileLoading();
        return;
      }
      this.activity.onListScrolled();
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView listView, int scrollState)
  {
  }
}
