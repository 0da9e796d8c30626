package me.garsavio.Common.Activities.Knowledge;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

/**
 * The search box above the avatar ("搜索症状") opens the shared search page scoped to symptoms.
 */
class AvatarSearchLayoutClickListener implements View.OnClickListener {
    final AvatarActivity activity;

    AvatarSearchLayoutClickListener(AvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // z4 sets the search scope: symptom here, and disease from the disease library's search
        // box.
        Router.openUrl(this.activity, "garsavio://knowledge/search/", new Object[]{"z4", "symptom"});
    }
}
