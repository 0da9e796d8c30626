package me.garsavio.Common.Activities.AskDoctor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Hides the "question too brief" alert once the typed text would pass the send check: ten
 * characters for a new problem, any text for a follow-up.
 */
final class ProblemTextWatcher implements TextWatcher {
    final MineProblemDetailActivity361 activity;

    ProblemTextWatcher(final MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // A new problem (no id yet) needs 10 characters and a follow-up needs 1, matching the send
        // check.
        int minLength = this.activity.hasNoProblemId() ? 10 : 1;
        // The alert is only hidden here: deleting text back below the limit does not show it
        // again.
        if (s.length() >= minLength) {
            this.activity.mAlertTextView.setVisibility(View.GONE);
        }
    }
}
