package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

/**
 * The scope button opens the dialog listing the search scopes.
 */
class SearchTypeClickListener implements View.OnClickListener {
    final GeneralSearchActivity activity;

    SearchTypeClickListener(GeneralSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The scope itself changes only when an option in that dialog is tapped.
        this.activity.showSearchTypeDialog();
    }
}
