/*
 * Opens the login route from the UserCenterActivity reached through its owner, started for a
 * result with request code 98 and "j8" set to true. This code differs from the 1 used by
 * CheckPinForgetDialogListener.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.DialogInterface;

import me.garsavio.G7Annotation.router.Router;

class ForgetPinDialogClickListener
implements DialogInterface.OnClickListener {
    final UserCenterPinCallback owner;

    ForgetPinDialogClickListener(UserCenterPinCallback userCenterPinCallback) {
        this.owner = userCenterPinCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Router.openUrlForResult(this.owner.activity, "garsavio://account/login/", 98, new Object[]{"j8", Boolean.valueOf(true)});
    }
}
