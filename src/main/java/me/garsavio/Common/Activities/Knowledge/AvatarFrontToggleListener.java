/*
 * Flips the avatar's isMale flag, saves the view settings and redraws the figure, then sets the
 * back_front button background to match the new flag and clears the selection highlight.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.ViewIds;

class AvatarFrontToggleListener implements View.OnClickListener {
    final AvatarActivity activity;

    AvatarFrontToggleListener(AvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.isMale = !this.activity.isMale;
        this.activity.saveViewSettings();
        this.activity.refreshAvatar();
        if (this.activity.isMale) {
            this.activity.findViewById(ViewIds.back_front).setBackgroundResource(DrawableIds.button_back);
        } else {
            this.activity.findViewById(ViewIds.back_front).setBackgroundResource(DrawableIds.button_front);
        }
        // Clearing the selection layer drops any highlight drawn over the previous figure.
        this.activity.selectionLayer.setImageBitmap(null);
    }
}
