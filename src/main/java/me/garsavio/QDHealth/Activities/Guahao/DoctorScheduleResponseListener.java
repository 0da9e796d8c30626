/*
 * Handles the doctor-schedule request for GuahaoDoctorScheduleActivity. Both outcomes first
 * dismiss the dialog with id 30769. An error then shows a short network-error toast, while a
 * result updates the shared request's names and displays the doctor info.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahaodoctor.GuahaoDoctorInfo;

final class DoctorScheduleResponseListener
  implements RequestListener
{
  final GuahaoDoctorScheduleActivity activity;

  DoctorScheduleResponseListener(GuahaoDoctorScheduleActivity paramGuahaoDoctorScheduleActivity)
  {
    this.activity = paramGuahaoDoctorScheduleActivity;
  }

  @Override
  public final void onError(ApiRequest paramApiRequest, Exception paramException)
  {
    try
    {
      this.activity.dismissDialog(30769);
    }
    catch (Exception localException)
    {
      // the progress dialog may not be showing
    }
    // 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this.activity, R.string.default_network_error, 0).show();
  }

  @Override
  public final void onResult(ApiRequest paramApiRequest, Result paramResult)
  {
    try
    {
      this.activity.dismissDialog(30769);
    }
    catch (Exception localException)
    {
      // the progress dialog may not be showing
    }
    GuahaoDoctorInfo localGuahaoDoctorInfo = (GuahaoDoctorInfo)paramResult.getValue();
    // The hospital and clinic names are written into the request before the info is shown, so
    // screens launched later with this request carry them.
    this.activity.request.department.setHospitalName(localGuahaoDoctorInfo.getHospitalName());
    this.activity.request.department.setDepartmentName(localGuahaoDoctorInfo.getClinicName());
    this.activity.showDoctorInfo(localGuahaoDoctorInfo);
  }
}
