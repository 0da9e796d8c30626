/*
 * Starts the activity's search on click by calling onSearchRequested, the standard Android search
 * entry point.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.view.View.OnClickListener;

class DiseaseDetailSearchClickListener implements OnClickListener {

    DiseaseDetailActivity diseaseDetailActivity;
    
    DiseaseDetailSearchClickListener(DiseaseDetailActivity activity) {
        this.diseaseDetailActivity = activity;
    }

	@Override
    public void onClick(View v) {
	    diseaseDetailActivity.onSearchRequested();
    }

}
