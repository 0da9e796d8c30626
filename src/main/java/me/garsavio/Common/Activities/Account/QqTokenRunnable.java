package me.garsavio.Common.Activities.Account;

/**
 * Turns a successful QQ auth on the second login screen into a login of account type 2 with the
 * access token and the saved state.
 */
class QqTokenRunnable implements Runnable {
   final Login40AuthListener listener;
   final Object result;

   QqTokenRunnable(Login40AuthListener listener, Object result) {
      this.listener = listener;
      this.result = result;
   }

   @Override
   public void run() {
      // result must be the auth SDK's token object, or this cast throws.
      com.tencent.tauth.a.a_2 token = (com.tencent.tauth.a.a_2) result;
      // The saved state travels in the password field after the OAuth2.0@@ prefix.
      listener.receiver.activity.login(2, "@qq@" + token.a(), "OAuth2.0@@" + listener.state);
   }
}
