/*
 * Handles the reply to a request for a new activation code. Either way it first closes progress
 * dialog 1, then shows a toast: a network error on failure, or a sent notice followed by
 * startCountDown on success.
 */
package me.garsavio.Common.Activities.Account;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.R;

/**
 * Outcome of asking for a new activation code: on success the wait before the next request
 * starts again.
 */
class ResendCallback implements RequestListener {
   final ActivateActivity activity;

   ResendCallback(ActivateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(ApiRequest request, Exception exception) {
      try {
         // dismissDialog throws IllegalArgumentException when dialog 1 was never shown, so that
         // case is ignored.
         activity.dismissDialog(1);
      } catch (IllegalArgumentException e) {
      }

      // Every failure gets this generic network message, a server refusal included.
      Toast.makeText(activity, R.string.default_network_error, 0).show();
   }

   @Override
   public void onResult(ApiRequest request, Result result) {
      try {
         activity.dismissDialog(1);
      } catch (IllegalArgumentException e) {
      }

      Toast.makeText(activity, R.string.activate_code_sent, 0).show();
      activity.startCountDown();
   }
}
