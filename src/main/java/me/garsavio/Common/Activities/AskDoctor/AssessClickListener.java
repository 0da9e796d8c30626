/*
 * Opens the problem assessment screen by routing to the assess URL, with the id from
 * MineProblemDetailActivity361.getProblemId() passed under the key "f1".
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

final class AssessClickListener implements View.OnClickListener {
    final MineProblemDetailActivity361 activity;

    AssessClickListener(final MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Router.open(this.activity, "garsavio://problem/assess/", new Object[] { "f1", this.activity.getProblemId() });
    }
}
