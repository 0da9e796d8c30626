/*
 * Checks the phone field of ApplyRefundActivity before a refund is submitted. On a click,
 * submitRefund runs only when AccountValidator accepts the field's text as a phone number.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import me.garsavio.Common.util.AccountValidator;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

class ApplyRefundClickListener
implements View.OnClickListener {
    final ApplyRefundActivity activity;

    ApplyRefundClickListener(ApplyRefundActivity applyRefundActivity) {
        this.activity = applyRefundActivity;
    }

    @Override
    public void onClick(View view) {
        // On rejected input, a short toast with register_username_err is shown and nothing is
        // sent.
        if (!AccountValidator.isPhoneNumber(((EditText)this.activity.findViewById(ViewIds.phone_num)).getText().toString())) {
            Toast.makeText(this.activity, StringResources.register_username_err, 0).show();
            return;
        }
        this.activity.submitRefund();
    }
}
