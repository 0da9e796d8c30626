/*
 * Click listener that routes to the problem assess screen with request code 90, passing the
 * current problem id under key "f1", the same navigation ChatViewListener.onAssess makes.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class AssessClickListener2 implements View.OnClickListener {

final MineProblemDetailActivity activity;

AssessClickListener2(MineProblemDetailActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(View view) {
    Router.navigate(this.activity, "garsavio://problem/assess/", 90, new Object[] { "f1", this.activity.getProblemId() });
}

}
