/*
 * Callback for LoginActivity40$AuthReceiver that moves to the UI thread. The int/String overload
 * posts LoginFailedRunnable, and the Object overload posts QqTokenRunnable carrying that object.
 */
package me.garsavio.Common.Activities.Account;

class Login40AuthListener implements com.tencent.tauth.b.d {
   final LoginActivity40$AuthReceiver receiver;
   final String state;

   Login40AuthListener(LoginActivity40$AuthReceiver receiver, String state) {
      this.receiver = receiver;
      this.state = state;
   }

   @Override
   public void a(int code, String msg) {
      receiver.activity.runOnUiThread(new LoginFailedRunnable(this));
   }

   @Override
   public void a(Object obj) {
      receiver.activity.runOnUiThread(new QqTokenRunnable(this, obj));
   }
}
