/*
 * Hides the problem's bottom view instead of running the shared bottom-view setup.
 */
package me.garsavio.QDHealth.Activities.AskDoctor;

import android.view.View;

public class OthersProblemDetailActivity extends me.garsavio.Common.Activities.AskDoctor.OthersProblemDetailActivity {
    @Override
    protected void initBottomView() {
        this.problemBottomView.setVisibility(View.GONE);
    }
}
