/*
 * Click handler that calls updateFavoriteButton(true) on OthersProblemDetailActivity;
 * CollapseClickListener makes the same call with false.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
    final OthersProblemDetailActivity activity;

    ExpandClickListener(final OthersProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.updateFavoriteButton(true);
    }
}
