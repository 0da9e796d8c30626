/*
 * When a time slot is picked on the department timetable, opens the choose-time route for a
 * result, passing the shared request and the slot's values.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.timetable.OnTimeSelectListener;

final class DeptScheduleTimeListener
  implements OnTimeSelectListener
{
  final GuahaoDeptScheduleActivity activity;

  DeptScheduleTimeListener(GuahaoDeptScheduleActivity paramGuahaoDeptScheduleActivity)
  {
    this.activity = paramGuahaoDeptScheduleActivity;
  }

  @Override
  public final void onTimeSelected(String paramString, int paramInt1, int paramInt2)
  {
    // The result comes back to the activity under request code 35138.
    Router.openForResult(this.activity, "qd://guahao/department/choose_time/", 35138, new Object[] { "z13", this.activity.request, "h12", Integer.valueOf(paramInt1), "h13", Integer.valueOf(paramInt2), "h16", paramString });
  }
}
