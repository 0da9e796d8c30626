/*
 * Opens the user's own problem list for the current clinic by routing to the mine URL with
 * getClinicId() passed under the key "f2".
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

final class MineProblemsClickListener implements View.OnClickListener {
    final OthersProblemDetailActivity activity;

    MineProblemsClickListener(final OthersProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Router.open(this.activity, "garsavio://problem/mine/", new Object[] { "f2", this.activity.getClinicId() });
    }
}
