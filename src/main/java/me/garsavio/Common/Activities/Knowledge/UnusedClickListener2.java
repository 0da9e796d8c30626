/*
 * Click handler that does nothing when clicked; the activity reference it stores is never read
 * here.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

class UnusedClickListener2 implements View.OnClickListener {
    final PossibleDiseaseListActivity activity;

    UnusedClickListener2(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
