/*
 * Click handler that starts the avatar screen's search by calling onSearchRequested; the tap does
 * nothing else.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

class AvatarSearchClickListener implements View.OnClickListener {
    final AvatarActivity activity;

    AvatarSearchClickListener(AvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSearchRequested();
    }
}
