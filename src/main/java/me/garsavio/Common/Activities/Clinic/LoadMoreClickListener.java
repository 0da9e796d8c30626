/*
 * Click handler that asks ClinicDocRecommendsActivity to open its ask-problem flow.
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;

class LoadMoreClickListener
  implements View.OnClickListener
{
  final ClinicDocRecommendsActivity activity;

  LoadMoreClickListener(ClinicDocRecommendsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
      activity.openAskProblem();
  }
}
