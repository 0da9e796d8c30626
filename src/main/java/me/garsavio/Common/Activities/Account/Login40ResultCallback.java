/*
 * Passes request outcomes straight to LoginActivity40. An exception goes to showLoginError and a
 * successful Result goes to onLoginSuccess, with no handling of its own in between.
 */
package me.garsavio.Common.Activities.Account;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class Login40ResultCallback implements RequestListener {
   final LoginActivity40 activity;

   Login40ResultCallback(LoginActivity40 activity) {
      this.activity = activity;
   }

   @Override
   public void onError(ApiRequest request, Exception exception) {
      activity.showLoginError(exception);
   }

   @Override
   public void onResult(ApiRequest request, Result result) {
      activity.onLoginSuccess(result);
   }
}
