/*
 * Runs on the UI thread with the object that LoginAuthListener received and casts it. It then
 * calls the activity's login with the "@qq@"-prefixed result of a() and the listener's state.
 */
package me.garsavio.Common.Activities.Account;

import android.util.Log;

class AuthTokenRunnable implements Runnable {
   final LoginAuthListener listener;
   final Object result;

   AuthTokenRunnable(LoginAuthListener loginAuthListener, Object o) {
      this.listener = loginAuthListener;
      this.result = o;
   }

   @Override
   public void run() {
      com.tencent.tauth.a.a_2 toke = (com.tencent.tauth.a.a_2) result;
      String tokenStr = toke.a();
      Log.i("AuthReceiver", "获取access token成功");
      listener.receiver.activity.login(2, "@qq@" + tokenStr, "OAuth2.0@@" + listener.state);
   }
}
