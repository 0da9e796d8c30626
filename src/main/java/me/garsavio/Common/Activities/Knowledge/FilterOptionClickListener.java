/*
 * Applies one search filter option: it closes the picker, shows the option's label, stores its key
 * as the search scope and reruns the current keyword if there is one.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.text.TextUtils;
import android.view.View;

// 切换搜索
class FilterOptionClickListener implements View.OnClickListener {
    final GeneralSearchActivity361 activity;
    /**
     * Index into both SEARCH_TYPE_LABELS and SEARCH_TYPE_KEYS, so the two arrays must stay
     * aligned.
     */
    final int option;

    FilterOptionClickListener(GeneralSearchActivity361 activity, int i) {
        this.activity = activity;
        this.option = i;
    }

    @Override
    public void onClick(View v) {
        this.activity.searchDialog.dismiss();
        this.activity.searchTypeText.setText(GeneralSearchActivity361.SEARCH_TYPE_LABELS[this.option]);
        this.activity.searchScope = GeneralSearchActivity361.SEARCH_TYPE_KEYS[this.option];
        if (!TextUtils.isEmpty(this.activity.searchKeyword)) {
            this.activity.runSearch(this.activity.searchKeyword);
        }
    }
}
