/*
 * Moves the start guide forward when a page image is tapped, using the page index stored in the
 * view's tag.
 */
package me.garsavio.Common.Activities.Guide;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;

class GuidePageClickListener implements View.OnClickListener {
    final StartGuideActivity activity;

    GuidePageClickListener(StartGuideActivity startGuideActivity) {
        this.activity = startGuideActivity;
    }

    @Override
    public void onClick(View view) {
        int intValue = ((Integer) view.getTag()).intValue();
        // Pages before the last move forward one and update the dots. A tap on index 3, the last
        // of four images, closes the guide and opens the main page.
        if (intValue < StartGuideActivity.guideImageIds.length - 1) {
            this.activity.showPage(intValue + 1);
            this.activity.updateDots(intValue + 1);
            return;
        }
        this.activity.finish();
        Router.openWithFlags(this.activity, "garsavio://main/", 67108864);
    }
}
