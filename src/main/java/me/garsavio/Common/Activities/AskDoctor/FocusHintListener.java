/*
 * Shows how many follow-up questions remain while the problem detail input has focus, and hides
 * that hint when focus leaves.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

final class FocusHintListener implements View.OnFocusChangeListener {
    final MineProblemDetailActivity361 activity;

    FocusHintListener(final MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View view, final boolean b) {
        // Only counts 1 to 4 are handled, against a limit of 5: with interactiveCount 2 the hint
        // shows 3; at 0, or 5 and above, the alert is left as it is.
        if (this.activity.interactiveCount > 0 && this.activity.interactiveCount < 5) {
            final String format = String.format("您还有%d次追问机会", 5 - this.activity.interactiveCount);
            if (b) {
                this.activity.mAlertTextView.setText((CharSequence)format);
                this.activity.mAlertTextView.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.mAlertTextView.setVisibility(View.GONE);
        }
    }
}
