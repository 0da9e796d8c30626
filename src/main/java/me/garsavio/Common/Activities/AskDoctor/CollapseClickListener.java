/*
 * Click handler that calls updateFavoriteButton(false) on OthersProblemDetailActivity;
 * ExpandClickListener makes the same call with true.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

final class CollapseClickListener implements View.OnClickListener {
    final OthersProblemDetailActivity activity;

    CollapseClickListener(final OthersProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.updateFavoriteButton(false);
    }
}
