package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

/**
 * The search box of the drug library opens the shared search page scoped to drugs.
 */
class DrugSearchClickListener implements View.OnClickListener {
    final DrugsListActivity activity;

    DrugSearchClickListener(DrugsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The "z4" value picks the scope; the symptom list opens the same page with "symptom".
        Router.openUrl(this.activity, "garsavio://knowledge/search/", new Object[]{"z4", "drug"});
    }
}
