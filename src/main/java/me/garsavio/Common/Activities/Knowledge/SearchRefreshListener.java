package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.View.RetryListener;

/**
 * Retrying reloads the local history while no search has answered yet, and otherwise searches
 * the text now in the box again.
 */
class SearchRefreshListener implements RetryListener {
    final GeneralSearchActivity activity;

    SearchRefreshListener(GeneralSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        if (this.activity.isFirstLoad) {
            this.activity.loadLocalHistory();
            return;
        }
        // The text in the box now, trimmed, not searchWord, so an edit made since the last search
        // is what gets retried.
        this.activity.runSearch(this.activity.searchInput.getText().toString().trim());
    }
}
