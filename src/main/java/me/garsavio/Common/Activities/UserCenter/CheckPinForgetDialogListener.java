/*
 * Opens the login route from the CheckPinActivity reached through its owner. The route is started
 * for a result with request code 1 and the argument pair "j8" set to true, so the outcome returns
 * to that activity.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.DialogInterface;

import me.garsavio.G7Annotation.router.Router;

class CheckPinForgetDialogListener
implements DialogInterface.OnClickListener {
    final CheckPinForgetClickListener owner;

    CheckPinForgetDialogListener(CheckPinForgetClickListener checkPinForgetClickListener) {
        this.owner = checkPinForgetClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Router.openUrlForResult(this.owner.activity, "garsavio://account/login/", 1, new Object[]{"j8", Boolean.valueOf(true)});
    }
}
