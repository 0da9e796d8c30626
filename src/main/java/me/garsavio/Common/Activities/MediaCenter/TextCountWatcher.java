package me.garsavio.Common.Activities.MediaCenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the text input screen's count of characters left up to date while the user types.
 */
class TextCountWatcher implements TextWatcher {
    final TextInputActivity activity;

    TextCountWatcher(TextInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including pastes and deletions, because afterTextChanged sees the
        // text with the change already applied.
        this.activity.updateRemainingCount();
    }
}
