/*
 * Flips the avatar between its front and back views, saves the choice, redraws the figure and
 * clears any selection highlight left from the previous side.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

class AvatarToggleListener implements View.OnClickListener {
    final AvatarActivity activity;

    AvatarToggleListener(AvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.isFront = !this.activity.isFront;
        this.activity.saveViewSettings();
        this.activity.refreshAvatar();
        this.activity.selectionLayer.setImageBitmap(null);
    }
}
