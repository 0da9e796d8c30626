/*
 * Retry handler that reloads the list for the tab currently held in selectedTab.
 */
package me.garsavio.Common.Activities.Clinic;

import me.garsavio.Common.View.RetryListener;

class RecommendsRetryListener
  implements RetryListener
{
  final ClinicDocRecommendsActivity activity;

  RecommendsRetryListener(ClinicDocRecommendsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onRetry()
  {
    this.activity.loadList(false, true, this.activity.selectedTab);
  }
}
