package me.garsavio.Common.Activities.Account;

import android.widget.Toast;

/**
 * Shows a retry toast after a failed QQ auth on the second login screen and clears progress
 * dialog 1 if it is showing.
 */
class LoginFailedRunnable implements Runnable {
   final Login40AuthListener listener;

   LoginFailedRunnable(Login40AuthListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      // Dialog 1 may already be gone; any exception from dismissing is ignored so the toast still
      // shows.
      try {
         listener.receiver.activity.dismissDialog(1);
      } catch (Exception e) {
      }

      Toast.makeText(listener.receiver.activity, "登录失败，请重试", 0).show();
   }
}
