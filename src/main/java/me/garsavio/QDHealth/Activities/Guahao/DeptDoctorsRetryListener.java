/*
 * Hands a retry on the department doctors tab to GuahaoDeptDoctorsActivity.reload, which either
 * lets the department home reset its tabs or reloads the list.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.Common.View.RetryListener;

/**
 * Retrying after a failed load reloads the department.
 */
final class DeptDoctorsRetryListener
  implements RetryListener
{
  final GuahaoDeptDoctorsActivity activity;

  DeptDoctorsRetryListener(GuahaoDeptDoctorsActivity paramGuahaoDeptDoctorsActivity)
  {
    this.activity = paramGuahaoDeptDoctorsActivity;
  }

  @Override
  public final void onRetry()
  {
    this.activity.reload();
  }
}
