/*
 * Click handler that opens the doctor list screen of ClinicDocRecommendsActivity.
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;

class RetryClickListener
  implements View.OnClickListener
{
  final ClinicDocRecommendsActivity activity;

  RetryClickListener(ClinicDocRecommendsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
      this.activity.openDoctorList();
  }
}
