package me.garsavio.Common.Activities.Account;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Opens the soft keyboard on the activation code field once the screen is up.
 */
class ShowKeyboardTask extends TimerTask {
   final ActivateActivity activity;

   ShowKeyboardTask(ActivateActivity activity) {
      this.activity = activity;
   }

   /**
    * This runs on the Timer's thread, not the UI thread.
    */
   @Override
   public void run() {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      // getSystemService may return null, and then no keyboard is shown.
      if (imm != null) {
         imm.showSoftInput(activity.codeEdit, 0);
      }
   }
}
