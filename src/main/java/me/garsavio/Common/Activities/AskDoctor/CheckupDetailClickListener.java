/*
 * Opens the checkup knowledge detail page for one exam item when clicked. It passes the item's
 * category under key "z0". The item is fixed when the listener is built.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import me.garsavio.Common.util.ExamItem;
import me.garsavio.G7Annotation.router.Router;

class CheckupDetailClickListener
        implements View.OnClickListener {
    CheckupDetailClickListener(ProblemDetailActivity activity, ExamItem checkup) {
        this.activity = activity;
        this.checkup = checkup;
    }

    @Override
    public void onClick(View view) {
        Router.openUrl(this.activity, "garsavio://knowledge/checkup/detail/", new Object[]{"z0", this.checkup.getCategory()});
    }

    final ProblemDetailActivity activity;
    final ExamItem checkup;
}
