/*
 * Handles the outcome of the request sent by FindPasswordSubmitListener, and both paths close
 * progress dialog 1. On error it toasts the exception text and the screen stays open. On success
 * it shows a long notice and finishes the activity.
 */
package me.garsavio.Common.Activities.Account;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class FindPasswordResultCallback implements RequestListener {
   final FindPasswordActivity activity;

   FindPasswordResultCallback(FindPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(ApiRequest request, Exception exception) {
      // dismissDialog throws IllegalArgumentException when dialog 1 was never shown, so that case
      // is swallowed and the toast still appears.
      try {
         activity.dismissDialog(1);
      } catch (IllegalArgumentException e) {
      }

      Toast.makeText(activity, exception.toString(), 0).show();
   }

   @Override
   public void onResult(ApiRequest request, Result result) {
      Toast.makeText(activity, StringResources.pass_link_sent, 1).show();

      try {
         activity.dismissDialog(1);
      } catch (IllegalArgumentException e) {
      }

      activity.finish();
   }
}
