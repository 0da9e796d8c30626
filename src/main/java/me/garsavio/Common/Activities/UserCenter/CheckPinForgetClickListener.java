/*
 * Shows the forgotten-PIN alert for CheckPinActivity. Its only button, set as the negative button
 * with the ok label, runs CheckPinForgetDialogListener, which opens the login route for a result.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.app.AlertDialog;
import android.view.View;

import me.garsavio.resources.StringResources;

class CheckPinForgetClickListener
implements View.OnClickListener {
    final CheckPinActivity activity;

    CheckPinForgetClickListener(CheckPinActivity checkPinActivity) {
        this.activity = checkPinActivity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(this.activity).setTitle(StringResources.forget_pin_code_title).setMessage(StringResources.forget_pin_code_msg).setNegativeButton(StringResources.ok, new CheckPinForgetDialogListener(this)).show();
    }
}
