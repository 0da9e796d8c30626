/*
 * Second click handler passing true to updateFavoriteButton on OthersProblemDetailActivity, like
 * ExpandClickListener; CollapseSecondaryClickListener passes false.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

final class ExpandSecondaryClickListener implements View.OnClickListener {
    final OthersProblemDetailActivity activity;

    ExpandSecondaryClickListener(final OthersProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.updateFavoriteButton(true);
    }
}
