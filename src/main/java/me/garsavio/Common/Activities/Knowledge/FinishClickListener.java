/*
 * Click handler that closes the detail screen by calling finish on the activity.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final KnowledgeDetailBaseActivity activity;

    FinishClickListener(KnowledgeDetailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
