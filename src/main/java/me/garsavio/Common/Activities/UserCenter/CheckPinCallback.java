/*
 * Checks each completed PIN entry in CheckPinActivity against PinLock. A match finishes the
 * activity. A mismatch clears the dialog's input and shows pin_code_err, so the same dialog stays
 * open for another entry.
 */
package me.garsavio.Common.Activities.UserCenter;

import me.garsavio.Common.View.PinCompleteListener;
import me.garsavio.Common.cache.PinLock;
import me.garsavio.resources.StringResources;

class CheckPinCallback
implements PinCompleteListener {
    final CheckPinActivity activity;

    CheckPinCallback(CheckPinActivity checkPinActivity) {
        this.activity = checkPinActivity;
    }

    @Override
    public void onPinComplete(String pinCode) {
        if (PinLock.checkPinCode(pinCode)) {
            this.activity.finish();
            return;
        }
        this.activity.pinDialog.clearInput();
        this.activity.pinDialog.showError(StringResources.pin_code_err);
    }
}
