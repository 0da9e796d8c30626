/*
 * Click handler whose onClick is empty; it keeps the activity reference but never reads it.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final PossibleDiseaseListActivity activity;

    NoOpClickListener(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
