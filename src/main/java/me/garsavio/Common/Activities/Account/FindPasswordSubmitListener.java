/*
 * On submit, checks the entered username. If the check passes, it shows progress dialog 1 and
 * sends a ForgetAccountRequest whose listener is the activity's callback field.
 */
package me.garsavio.Common.Activities.Account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import me.garsavio.Common.api.ForgetAccountRequest;
import me.garsavio.Common.util.AccountValidator;
import me.garsavio.resources.StringResources;

class FindPasswordSubmitListener implements View.OnClickListener {
   final EditText userNameText;
   final FindPasswordActivity activity;

   FindPasswordSubmitListener(FindPasswordActivity activity, EditText et) {
      this.activity = activity;
      this.userNameText = et;
   }

   @Override
   public void onClick(View v) {
      String email = userNameText.getText().toString();

      // Empty input gets a hint toast and non-empty input that AccountValidator rejects gets an
      // error toast. Neither case sends a request.
      if (TextUtils.isEmpty(email)) {
         Toast.makeText(activity, StringResources.login_username_hint, 0).show();
      } else if (!AccountValidator.isValidUsername(userNameText.getText().toString())) {
         Toast.makeText(activity, StringResources.register_username_err, 0).show();
      } else {
         // The dialog goes up before sending so the result callback has dialog 1 to dismiss.
         activity.showDialog(1);
         activity.getRequestManager().sendRequest(new ForgetAccountRequest(email, activity.callback));
      }
   }
}
