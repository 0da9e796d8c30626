/*
 * Routes from the ask-response screen back to the main router URL on click, passing the value 4
 * under key "f0" and a fixed flag value to the router.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class AskResponseHomeClickListener
        implements View.OnClickListener {
    AskResponseHomeClickListener(AskProblemResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Router.openUrlWithFlags(this.activity, "garsavio://main/", 67108864, new Object[]{"f0", Integer.valueOf(4)});
    }

    final AskProblemResponseActivity activity;
}
