/*
 * Retry handler that reloads the list with tab -1, the same arguments as pull-to-refresh on the
 * problem list.
 */
package me.garsavio.Common.Activities.Clinic;

import me.garsavio.Common.View.RetryListener;

class RecommendsReloadListener
  implements RetryListener
{
  final ClinicDocRecommendsActivity activity;

  RecommendsReloadListener(ClinicDocRecommendsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onRetry()
  {
    this.activity.loadList(false, true, -1);
  }
}
