/*
 * Handles a PIN dialog in UserCenterActivity. An entered PIN clears the stored one by passing null
 * to PinLock and relabels the cell with set_my_pin_code. A forgotten PIN shows an alert whose
 * button opens login through ForgetPinDialogClickListener.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.app.AlertDialog;

import me.garsavio.Common.dialog.PinCodeListener;
import me.garsavio.Common.cache.PinLock;
import me.garsavio.resources.StringResources;

class UserCenterPinCallback
implements PinCodeListener {
    final UserCenterActivity activity;

    UserCenterPinCallback(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onForgetPin() {
        new AlertDialog.Builder(this.activity).setTitle(StringResources.forget_pin_code_title).setMessage(StringResources.forget_pin_code_msg).setNegativeButton(StringResources.ok, new ForgetPinDialogClickListener(this)).show();
    }

    @Override
    public void onPinEntered(String pinCode) {
        PinLock.setPinCode(this.activity, null);
        this.activity.mPinCodeCell.setText(StringResources.set_my_pin_code);
    }
}
