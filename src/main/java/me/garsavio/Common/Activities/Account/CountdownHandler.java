package me.garsavio.Common.Activities.Account;

import android.content.Context;
import android.os.Message;

import me.garsavio.Common.handler.ContextHandler;

/**
 * Shows the countdown ticks of CountdownThread (arg1 = seconds left): the "ask again" button
 * is off while the wait runs and on again at 0.
 */
class CountdownHandler extends ContextHandler {
   final ActivateActivity activity;

   CountdownHandler(ActivateActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      // arg1 counts from 60 down to 0; only the 0 tick clears the text and re-enables the button.
      int left = msg.arg1;
      if (left > 0) {
         activity.countDownText.setText(left + "秒后可重新获取");
         activity.askAgainButton.setEnabled(false);
      } else {
         activity.countDownText.setText("");
         activity.askAgainButton.setEnabled(true);
      }
   }
}
