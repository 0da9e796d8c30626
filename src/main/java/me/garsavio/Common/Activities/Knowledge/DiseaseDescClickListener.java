package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

import me.garsavio.Common.consult.result.DiseaseResult;
import me.garsavio.G7Annotation.router.Router;

/**
 * A tap on the disease description of a search result opens that disease's detail page; the
 * view's tag holds the DiseaseResult.
 */
class DiseaseDescClickListener implements View.OnClickListener {
    final DiseaseSearchResultActivity40 activity;

    DiseaseDescClickListener(DiseaseSearchResultActivity40 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The row's tag must be its DiseaseResult; any other object throws ClassCastException, and
        // a null tag fails on the next line.
        DiseaseResult disease = (DiseaseResult) v.getTag();
        // The disease id goes in z0 as a string, and the title goes in z1.
        Router.open(this.activity, "garsavio://knowledge/disease/detail/", new Object[]{"z0", String.valueOf(disease.getDiseaseId()), "z1", disease.getTitle()});
    }
}
