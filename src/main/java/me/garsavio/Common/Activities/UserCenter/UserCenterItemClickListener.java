/*
 * Forwards a click to UserCenterActivity.handleItemClick with the clicked view's tag. The tag must
 * be a String or null, or the cast throws ClassCastException.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.view.View;

class UserCenterItemClickListener
implements View.OnClickListener {
    final UserCenterActivity activity;

    UserCenterItemClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onClick(View view) {
        UserCenterActivity.handleItemClick(this.activity, (String)view.getTag());
    }
}
