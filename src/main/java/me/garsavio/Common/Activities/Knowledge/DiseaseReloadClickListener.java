/*
 * Click handler that only calls openPanel on the disease list activity; no request is sent from
 * here.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

class DiseaseReloadClickListener implements View.OnClickListener {
    final PossibleDiseaseListActivity activity;

    DiseaseReloadClickListener(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openPanel();
    }
}
