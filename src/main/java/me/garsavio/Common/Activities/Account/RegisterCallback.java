package me.garsavio.Common.Activities.Account;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.net.ServerException;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.R;

/**
 * Outcome of registering a new account: the server has sent an activation code to the account,
 * so the activate screen opens with request code 67, whose RESULT_OK logs the new account in.
 */
class RegisterCallback implements RequestListener {
   final RegisterActivity activity;
   final String username;

   RegisterCallback(RegisterActivity activity, String username) {
      this.activity = activity;
      this.username = username;
   }

   @Override
   public void onError(ApiRequest request, Exception exception) {
      // Dialog 1 may not be showing; the IllegalArgumentException is ignored so the toast still
      // shows.
      try {
         activity.dismissDialog(1);
      } catch (IllegalArgumentException e) {
      }

      // The server's refusal (e.g. an account that already exists) is shown as it wrote it.
      if (exception instanceof ServerException) {
         // 1 is Toast.LENGTH_LONG, so a refusal stays up longer than the activate screen's short
         // toasts.
         Toast.makeText(activity, exception.toString(), 1).show();
      } else {
         Toast.makeText(activity, R.string.default_network_error, 1).show();
      }
   }

   @Override
   public void onResult(ApiRequest request, Result result) {
      try {
         activity.dismissDialog(1);
      } catch (IllegalArgumentException e) {
      }

      // z1 hands the account to the activate screen, and request code 67 lets the register screen
      // tell that result apart.
      Router.openForResult(activity, "garsavio://account/activate/", 67, new Object[]{"z1", username});
   }
}
