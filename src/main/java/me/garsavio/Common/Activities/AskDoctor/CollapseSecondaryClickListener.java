/*
 * Second click handler that calls updateFavoriteButton(false) on OthersProblemDetailActivity, like
 * CollapseClickListener; ExpandSecondaryClickListener passes true.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

final class CollapseSecondaryClickListener implements View.OnClickListener {
    final OthersProblemDetailActivity activity;

    CollapseSecondaryClickListener(final OthersProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.updateFavoriteButton(false);
    }
}
