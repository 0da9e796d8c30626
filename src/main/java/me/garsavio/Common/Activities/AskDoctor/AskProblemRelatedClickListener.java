/*
 * Opens the related-content screen for the current problem by routing to the related URL with the
 * activity's problemId under the key "f1", which ProblemRelatedInfoActivity reads back as its
 * problem id.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

final class AskProblemRelatedClickListener implements View.OnClickListener {
    final AskProblemResponseActivity activity;

    AskProblemRelatedClickListener(final AskProblemResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Router.open(this.activity, "garsavio://problem/related/", new Object[] { "f1", this.activity.problemId });
    }
}
