/*
 * Turns a click on the avatar view into a hit test at the last touch coordinates the activity
 * recorded, because onClick itself carries no position.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.view.View.OnClickListener;

class AvatarClickListener implements OnClickListener {
	AvatarActivity avatarActivity;

	AvatarClickListener(AvatarActivity activity) {
		avatarActivity = activity;
	}

	public void onClick(View arg0) {
		avatarActivity.hitTest(avatarActivity.lastTouchX,
				avatarActivity.lastTouchY);
	}

}
