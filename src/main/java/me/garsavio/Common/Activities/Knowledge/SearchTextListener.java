/*
 * Retry handler for the search screen. While the default list is enabled it reloads local data;
 * otherwise it re-reads and trims the keyword box, stores the text as the current keyword and runs
 * the search again.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.View.RetryListener;

// 搜索重试
class SearchTextListener implements RetryListener {
    final GeneralSearchActivity361 activity;

    SearchTextListener(GeneralSearchActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        if (this.activity.defaultListEnabled) {
            this.activity.loadLocalData();
            return;
        }
        this.activity.searchKeyword = this.activity.keyword.getText().toString().trim();
        this.activity.runSearch(this.activity.searchKeyword);
    }
}
