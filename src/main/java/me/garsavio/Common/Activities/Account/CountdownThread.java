package me.garsavio.Common.Activities.Account;

import android.os.Message;

/**
 * Counts the wait before a new activation code may be asked for: once a second it hands the
 * seconds left (arg1) to the activity's countDown handler, down to 0.
 */
class CountdownThread extends Thread {
   static final int SECONDS = 60;

   final ActivateActivity activity;

   CountdownThread(ActivateActivity activity) {
      this.activity = activity;
      // A wait still running must not keep the process alive.
      setDaemon(true);
   }

   @Override
   public void run() {
      // 61 ticks, 60 down to 0, with a one-second sleep between them and none after the last, so 0
      // arrives after about 60 seconds.
      for (int left = SECONDS; left >= 0; left--) {
         // The handler is made right after the thread starts, so each tick is sent only after
         // its second has passed.
         if (activity.countDown != null) {
            Message msg = activity.countDown.obtainMessage(0, left, 0);
            activity.countDown.sendMessage(msg);
         }
         if (left > 0) {
            try {
               Thread.sleep(1000L);
            } catch (InterruptedException e) {
               // An interrupt ends the count without sending 0, so this thread does not re-enable
               // the button.
               return;
            }
         }
      }
   }
}
