/*
 * Handles taps on the department's doctor list by opening GuahaoDoctorScheduleActivity for the
 * tapped doctor, carrying the activity's shared request along.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.Data.GuahaoDoctor;

final class DeptDoctorsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GuahaoDeptDoctorsActivity activity;

  DeptDoctorsItemClickListener(GuahaoDeptDoctorsActivity paramGuahaoDeptDoctorsActivity)
  {
    this.activity = paramGuahaoDeptDoctorsActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // position 0 is the list header
    GuahaoDoctor localGuahaoDoctor = (GuahaoDoctor)paramAdapterView.getAdapter().getItem(paramInt - 1);
    // The activity's request goes under "z13" and the doctor's id and name under "f4" and "f5", so
    // the schedule screen keeps the same booking context.
    ActivityLauncher.launch(this.activity, GuahaoDoctorScheduleActivity.class, new Object[] { "z13", this.activity.request, "f4", localGuahaoDoctor.getDoctorId(), "f5", localGuahaoDoctor.getDoctorName() });
  }
}
