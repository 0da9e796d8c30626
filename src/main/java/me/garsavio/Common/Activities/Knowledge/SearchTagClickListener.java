/*
 * Opens the disease search route, using the clicked view's tag as the query. Each view given this
 * listener must carry a DiseaseInfo tag, whose disease name becomes the query parameter.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

import me.garsavio.Common.consult.result.DiseaseInfo;
import me.garsavio.G7Annotation.router.Router;

class SearchTagClickListener implements View.OnClickListener {
    final SearchResultActivity40 activity;

    SearchTagClickListener(SearchResultActivity40 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Router.open(this.activity, "garsavio://search/disease/", new Object[]{"query", ((DiseaseInfo) v.getTag()).getDiseaseName()});
    }
}
