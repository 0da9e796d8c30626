package me.garsavio.Common.Activities.Account;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.net.ServerException;
import me.garsavio.R;

/**
 * Outcome of the activation: on success the screen closes with RESULT_OK (the register screen
 * then logs the account in); a refused code is reported as the server wrote it.
 */
class ActivateCallback implements RequestListener {
   final ActivateActivity activity;

   ActivateCallback(ActivateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(ApiRequest request, Exception exception) {
      // Dialog 119 may not be showing, and then dismissDialog throws IllegalArgumentException;
      // ignoring it lets the toast still appear.
      try {
         activity.dismissDialog(119);
      } catch (IllegalArgumentException e) {
      }

      if (exception instanceof ServerException) {
         Toast.makeText(activity, exception.toString(), 0).show();
      } else {
         Toast.makeText(activity, R.string.default_network_error, 0).show();
      }
   }

   @Override
   public void onResult(ApiRequest request, Result result) {
      try {
         activity.dismissDialog(119);
      } catch (IllegalArgumentException e) {
      }

      // -1 is RESULT_OK, which the register screen that opened this one turns into a login.
      activity.setResult(-1);
      activity.finish();
   }
}
