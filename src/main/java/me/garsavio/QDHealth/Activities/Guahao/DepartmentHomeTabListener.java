package me.garsavio.QDHealth.Activities.Guahao;

import android.widget.TabHost;

/**
 * Switches the department home tabs and fills the newly shown child activity from the department
 * info already held by the home activity.
 */
final class DepartmentHomeTabListener
  implements TabHost.OnTabChangeListener
{
  final GuahaoDepartmentHomeActivity homeActivity;

  DepartmentHomeTabListener(GuahaoDepartmentHomeActivity paramGuahaoDepartmentHomeActivity)
  {
    this.homeActivity = paramGuahaoDepartmentHomeActivity;
  }

  @Override
  public final void onTabChanged(String paramString)
  {
    if (paramString.equals("B"))
    {
      GuahaoDeptScheduleActivity localGuahaoDeptScheduleActivity = (GuahaoDeptScheduleActivity)this.homeActivity.getCurrentActivity();
      // The schedule is shown only when hasTimeTable returns true and the department info has
      // loaded; otherwise the tab stays as it is.
      if (localGuahaoDeptScheduleActivity.hasTimeTable())
        if (this.homeActivity.departmentInfo != null)
          localGuahaoDeptScheduleActivity.showSchedule(this.homeActivity.departmentInfo.getScheduleList());
    }
    else if (paramString.equals("C"))
    {
      // the department info may not be loaded yet
      if (this.homeActivity.departmentInfo != null)
        ((GuahaoDeptIntroActivity)this.homeActivity.getCurrentActivity()).setIntroText(this.homeActivity.departmentInfo.getIntroduction());
    }
  }
}
