package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

/**
 * Searches the text in the box; only a non-empty keyword goes into the history, and the search
 * itself rejects the empty case.
 */
class SearchButtonClickListener implements View.OnClickListener {
    final GeneralSearchActivity activity;

    SearchButtonClickListener(GeneralSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taken untrimmed, unlike a retry, which trims, so the keyword is saved and searched
        // exactly as typed.
        String text = this.activity.searchInput.getText().toString();
        if (text.length() > 0) {
            this.activity.saveSearchHistory(text);
        }
        this.activity.runSearch(text);
    }
}
