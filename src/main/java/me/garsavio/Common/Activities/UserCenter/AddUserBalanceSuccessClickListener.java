/*
 * On click, finishes the success screen and opens the main route with FLAG_ACTIVITY_CLEAR_TOP. If
 * that screen is already in the task, the activities above it are closed.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.Intent;
import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class AddUserBalanceSuccessClickListener
implements View.OnClickListener {
    final AddUserBalanceSuccessActivity activity;

    AddUserBalanceSuccessClickListener(AddUserBalanceSuccessActivity addUserBalanceSuccessActivity) {
        this.activity = addUserBalanceSuccessActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        Router.openUrlWithFlags(this.activity, "garsavio://main/", Intent.FLAG_ACTIVITY_CLEAR_TOP, new Object[0]);
    }
}
