package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

/**
 * Picks the scope at the given index of the scope dialog; the current results stay until the
 * next search.
 */
class SearchTypeOptionClickListener implements View.OnClickListener {
    final GeneralSearchActivity activity;
    final int option;

    /**
     * The option must be a valid index into both searchTypeLabels and searchTypeKeys.
     */
    SearchTypeOptionClickListener(GeneralSearchActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // Key and label come from parallel arrays at the same index, so the stored scope and the
        // shown text always match.
        this.activity.searchScope = GeneralSearchActivity.searchTypeKeys[this.option];
        this.activity.searchTypeText.setText(GeneralSearchActivity.searchTypeLabels[this.option]);
        // No new search starts here.
        this.activity.searchDialog.dismiss();
    }
}
