/*
 * Opens the page for a tapped related problem. It reads the SearchProblem from the AdapterView at
 * that position and passes its problem id after key f1.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import me.garsavio.Common.Data.SearchResult.SearchProblem;
import me.garsavio.G7Annotation.router.Router;

class DiseaseDetailProblemClickListener implements OnItemClickListener {

    DiseaseDetailActivity diseaseDetailActivity;
    
    DiseaseDetailProblemClickListener(DiseaseDetailActivity activity) {
        this.diseaseDetailActivity = activity;
    }

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The cast requires every item in this list to be a SearchProblem.
		SearchProblem problem = (SearchProblem) (parent.getItemAtPosition(pos));
        Router.openUrl(diseaseDetailActivity, "garsavio://problem/others/", new Object[] {"f1", problem.getProblemId()});
    }

}
