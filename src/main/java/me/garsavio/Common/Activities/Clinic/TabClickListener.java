/*
 * Switches ClinicDoctorsTabActivity's tab using the clicked button's Integer tag (0, 1 or 2).
 */
package me.garsavio.Common.Activities.Clinic;

import android.view.View;

class TabClickListener
  implements View.OnClickListener
{
  final ClinicDoctorsTabActivity activity;

  TabClickListener(ClinicDoctorsTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.selectTab(((Integer)view.getTag()).intValue());
  }
}
