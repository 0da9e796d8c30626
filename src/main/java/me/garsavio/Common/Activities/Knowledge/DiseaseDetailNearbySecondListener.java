/*
 * Opens the knowledge nearby page with the integer 2 after key z4 on click. This is the only
 * difference from the first nearby listener, which passes 1.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.view.View.OnClickListener;

import me.garsavio.G7Annotation.router.Router;

class DiseaseDetailNearbySecondListener implements OnClickListener {

    DiseaseDetailActivity diseaseDetailActivity;
	
	DiseaseDetailNearbySecondListener(DiseaseDetailActivity activity){
	    this.diseaseDetailActivity = activity;
	}

	/* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        Router.openUrl(diseaseDetailActivity, "garsavio://knowledge/nearby/", new Object[] {"z4", Integer.valueOf(2)});
    }

}
