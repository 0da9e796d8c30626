/*
 * Callback for LoginActivity$AuthReceiver that moves to the UI thread. The int/String overload
 * posts AuthFailureRunnable and the Object overload posts AuthTokenRunnable. state is kept so the
 * login call can append it.
 */
package me.garsavio.Common.Activities.Account;

class LoginAuthListener implements com.tencent.tauth.b.d {
   final LoginActivity$AuthReceiver receiver;
   final String state;

   LoginAuthListener(LoginActivity$AuthReceiver receiver, String state) {
      this.receiver = receiver;
      this.state = state;
   }

   @Override
   public void a(int code, String msg) {
      receiver.activity.runOnUiThread(new AuthFailureRunnable(this));
   }

   @Override
   public void a(Object obj) {
      receiver.activity.runOnUiThread(new AuthTokenRunnable(this, obj));
   }
}
