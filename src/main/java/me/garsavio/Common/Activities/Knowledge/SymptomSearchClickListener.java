/*
 * Click handler that starts the symptom screen's search through onSearchRequested; the tap does
 * nothing else.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

// 搜索
class SymptomSearchClickListener implements View.OnClickListener {
    final SymptomListActivity activity;

    SymptomSearchClickListener(SymptomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSearchRequested();
    }
}
