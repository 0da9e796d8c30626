/*
 * Opens the related-content screen from another user's problem, routing with getProblemId() under
 * "f1", the extra ProblemRelatedInfoActivity reads as its problem id.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

final class OthersRelatedClickListener implements View.OnClickListener {
    final OthersProblemDetailActivity activity;

    OthersRelatedClickListener(final OthersProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Router.open(this.activity, "garsavio://problem/related/", new Object[] { "f1", this.activity.getProblemId() });
    }
}
