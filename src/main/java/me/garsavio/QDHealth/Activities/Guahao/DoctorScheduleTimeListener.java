/*
 * Turns a time slot picked on a doctor's timetable into a launch of DoctorGuahaoActivity, using
 * the doctor info captured at construction.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.guahaodoctor.GuahaoDoctorInfo;
import me.garsavio.QDHealth.timetable.OnTimeSelectListener;

final class DoctorScheduleTimeListener
  implements OnTimeSelectListener
{
  final GuahaoDoctorScheduleActivity activity;
  final GuahaoDoctorInfo info;

  DoctorScheduleTimeListener(GuahaoDoctorScheduleActivity paramGuahaoDoctorScheduleActivity, GuahaoDoctorInfo paramGuahaoDoctorInfo)
  {
    this.activity = paramGuahaoDoctorScheduleActivity;
    this.info = paramGuahaoDoctorInfo;
  }

  @Override
  public final void onTimeSelected(String paramString, int paramInt1, int paramInt2)
  {
    // Forwards the shared request, the two slot integers, the slot string and the doctor's title
    // from info, each under its own key.
    ActivityLauncher.launch(this.activity, DoctorGuahaoActivity.class, new Object[] { "z13", this.activity.request, "h12", Integer.valueOf(paramInt1), "h13", Integer.valueOf(paramInt2), "h16", paramString, "g0", this.info.getTitle() });
  }
}
