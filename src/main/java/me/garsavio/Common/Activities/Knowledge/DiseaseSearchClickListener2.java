/*
 * Closes the panel, and only when hasChanges reports an edit, commits the selection and requests
 * the disease list again, so an unchanged panel sends no request.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

class DiseaseSearchClickListener2 implements View.OnClickListener {
    final PossibleDiseaseListActivity activity;

    DiseaseSearchClickListener2(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.closePanel();
        if (this.activity.hasChanges()) {
            this.activity.confirmSelection();
            this.activity.requestDiseases();
        }
    }
}
