package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

import java.util.List;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

/**
 * Shows the disease's image grid in the web view; a failure shows the error text and lets the
 * next load try again.
 */
class DiseaseImagesLoadCallback implements RequestListener {
    final DiseaseImagesActivity activity;

    DiseaseImagesLoadCallback(DiseaseImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest req, Exception ex) {
        // Clearing loaded lets the next load request the images again.
        this.activity.loaded = false;
        this.activity.loadingProgress.setVisibility(View.GONE);
        this.activity.loadingTip.setText(StringResources.list_history_failed);
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        // A list that failed to parse arrives as a null result.
        if (result == null || result.getValue() == null) {
            // A null exception here stands for a missing or unparsed result.
            onError(req, null);
            return;
        }
        List images = (List) result.getValue();
        // An empty list is no error: loaded is left as it was and the no-content text is shown.
        if (images.size() == 0) {
            this.activity.loadingProgress.setVisibility(View.GONE);
            this.activity.loadingTip.setText(StringResources.no_content);
            return;
        }
        // With a null base URL, the generated HTML is loaded as utf-8 data.
        this.activity.webView.loadDataWithBaseURL(null, this.activity.buildImagesHtml(images), "text/html", "utf-8", null);
        // The loading view is hidden only once the page content is set.
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.webView.setVisibility(View.VISIBLE);
    }
}
