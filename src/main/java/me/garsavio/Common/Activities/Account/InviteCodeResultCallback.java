/*
 * Receives the outcome of the invite-code request, and both paths first close progress dialog 298.
 * On error it toasts the default network message and stays open. On success it finishes the
 * activity.
 */
package me.garsavio.Common.Activities.Account;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class InviteCodeResultCallback implements RequestListener {
   final InputInviteCodeActivity activity;

   InviteCodeResultCallback(InputInviteCodeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(ApiRequest request, Exception exception) {
      // Any exception here, such as when dialog 298 was never shown, is ignored so the toast is
      // still shown.
      try {
         activity.dismissDialog(298);
      } catch (Exception e) {
      }

      Toast.makeText(activity, StringResources.default_network_error, 0).show();
   }

   @Override
   public void onResult(ApiRequest request, Result result) {
      try {
         activity.dismissDialog(298);
      } catch (Exception e) {
      }

      activity.finish();
   }
}
