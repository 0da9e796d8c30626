/*
 * Opens the knowledge nearby page with the integer 1 after key z4 when the bound view is clicked.
 * The second nearby listener differs only by passing 2.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.view.View.OnClickListener;

import me.garsavio.G7Annotation.router.Router;

class DiseaseDetailNearbyFirstListener implements OnClickListener {

    DiseaseDetailActivity diseaseDetailActivity;
	
	DiseaseDetailNearbyFirstListener(DiseaseDetailActivity activity){
	    this.diseaseDetailActivity = activity;
	}

	/* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        Router.openUrl(diseaseDetailActivity, "garsavio://knowledge/nearby/", new Object[] {"z4", Integer.valueOf(1)});
    }

}
