package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

import me.garsavio.resources.ViewIds;

/**
 * The action bar buttons of a knowledge detail screen; the navigation button closes the screen,
 * the other buttons have no action on these screens.
 */
class DetailCallback implements View.OnClickListener {
    final KnowledgeDetailBaseActivity activity;

    DetailCallback(KnowledgeDetailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the navigation button acts; other action-bar buttons share this listener and are
        // ignored.
        if (v.getId() == ViewIds.action_bar_button_navi) {
            this.activity.finish();
        }
    }
}
