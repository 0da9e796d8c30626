/*
 * Starts a new request for a tapped hospital. It builds a fresh GuahaoRequest, fills the request's
 * department part with the hospital's id, name, address and phone, and opens
 * GuahaoHospitalHomeActivity with it.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.Data.GuahaoHospital;
import me.garsavio.QDHealth.Data.GuahaoRequest;

final class HomeHospitalItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GuahaoHomeActivity activity;

  HomeHospitalItemClickListener(GuahaoHomeActivity paramGuahaoHomeActivity)
  {
    this.activity = paramGuahaoHomeActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // position 0 is the list header
    GuahaoHospital localGuahaoHospital = (GuahaoHospital)paramAdapterView.getAdapter().getItem(paramInt - 1);
    // Each tap creates a new request, so no choice from an earlier visit carries over; later
    // screens fill in the remaining fields.
    GuahaoRequest localGuahaoRequest = new GuahaoRequest();
    localGuahaoRequest.department.setHospitalId(localGuahaoHospital.getHospitalId());
    localGuahaoRequest.department.setHospitalName(localGuahaoHospital.getHospitalName());
    localGuahaoRequest.department.setAddress(localGuahaoHospital.getAddress());
    localGuahaoRequest.department.setPhone(localGuahaoHospital.getPhone());
    ActivityLauncher.launch(this.activity, GuahaoHospitalHomeActivity.class, new Object[] { "z13", localGuahaoRequest });
  }
}
