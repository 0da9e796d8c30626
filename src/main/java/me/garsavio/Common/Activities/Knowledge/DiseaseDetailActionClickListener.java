package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.view.View.OnClickListener;

import me.garsavio.Common.cache.DocCache;

class DiseaseDetailActionClickListener implements OnClickListener {

    private DiseaseDetailActivity diseaseDetailActivity;

    DiseaseDetailActionClickListener(DiseaseDetailActivity activity) {
        this.diseaseDetailActivity = activity;
    }

    public void onClick(View view) {
        // The disease is loaded into the doc cache with the result of getFavoriteType and no
        // callback; the favorite action is set up right after, without waiting.
        DocCache.getInstance(diseaseDetailActivity.getApplicationContext()).loadWithCallback(
                diseaseDetailActivity.getDiseaseId(),
                diseaseDetailActivity.getFavoriteType(), null);
        diseaseDetailActivity.setupFavoriteAction();
    }
}
