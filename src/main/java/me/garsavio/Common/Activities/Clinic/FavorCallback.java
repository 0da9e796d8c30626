/*
 * Request listener for a favor action started from ClinicDocRecommendsActivity. It shows the same
 * short toast whether the request succeeds or fails.
 */
package me.garsavio.Common.Activities.Clinic;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class FavorCallback
  implements RequestListener
{
  final ClinicDocRecommendsActivity activity;

  FavorCallback(ClinicDocRecommendsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onError(ApiRequest request, Exception exception)
  {
    // The error is printed, and the user sees the same finished message as on success. A duration
    // of 0 is Toast.LENGTH_SHORT.
    exception.printStackTrace();
    Toast.makeText(this.activity, StringResources.favor_finished, 0).show();
  }

  @Override
  public void onResult(ApiRequest request, Result response)
  {
    Toast.makeText(this.activity, StringResources.favor_finished, 0).show();
  }
}
