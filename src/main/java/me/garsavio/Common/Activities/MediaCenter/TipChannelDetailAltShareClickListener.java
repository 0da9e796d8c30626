/*
 * Opens the share dialog for a channel detail. It passes the detail's shareText as three of the
 * text arguments, along with its image URL, title and icon URL, and a fixed download address last.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class TipChannelDetailAltShareClickListener implements View.OnClickListener {
    final TipChannelDetailActivity activity;

    TipChannelDetailAltShareClickListener(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareHelper.showShareDialog(activity.detail.shareText, activity.detail.shareText,
                activity.detail.imageUrl, activity.detail.title, activity.detail.shareText,
                activity.detail.iconUrl, "http://downloads.example/download/app/latest");
    }
}
