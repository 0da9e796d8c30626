package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

/**
 * The search box of the disease library opens the shared search page scoped to diseases.
 */
class DiseaseSearchClickListener implements View.OnClickListener {
    final DiseaseListActivity activity;

    DiseaseSearchClickListener(DiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // z4 "disease" scopes the shared search page; the avatar's search box passes "symptom".
        Router.openUrl(this.activity, "garsavio://knowledge/search/", new Object[]{"z4", "disease"});
    }
}
