/*
 * Stores a newly chosen PIN for UserCenterActivity. The PIN is saved with PinLock, a session is
 * recorded, and the PIN cell is relabelled with del_my_pin_code. onForgetPin does nothing.
 */
package me.garsavio.Common.Activities.UserCenter;

import me.garsavio.Common.dialog.PinCodeListener;
import me.garsavio.Common.cache.PinLock;
import me.garsavio.resources.StringResources;

class SetPinCallback
implements PinCodeListener {
    final UserCenterActivity activity;

    SetPinCallback(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onForgetPin() {
    }

    @Override
    public void onPinEntered(String pinCode) {
        PinLock.setPinCode(this.activity, pinCode);
        PinLock.recordSession();
        this.activity.mPinCodeCell.setText(StringResources.del_my_pin_code);
    }
}
