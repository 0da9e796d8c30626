/*
 * Click handler whose onClick is empty; the stored activity reference is never read in this class.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

class UnusedClickListener implements View.OnClickListener {
    final PossibleDiseaseListActivity activity;

    UnusedClickListener(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
