/*
 * Retries a failed load on GuahaoHospitalHomeActivity by running reloadDepartments again, the same
 * call its refresh listener uses.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.Common.View.RetryListener;

final class HospitalHomeRetryListener
  implements RetryListener
{
  final GuahaoHospitalHomeActivity activity;

  HospitalHomeRetryListener(GuahaoHospitalHomeActivity paramGuahaoHospitalHomeActivity)
  {
    this.activity = paramGuahaoHospitalHomeActivity;
  }

  @Override
  public final void onRetry()
  {
    this.activity.reloadDepartments();
  }
}
