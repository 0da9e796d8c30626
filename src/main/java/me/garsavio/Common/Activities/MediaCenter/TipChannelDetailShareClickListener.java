/*
 * Opens the share dialog for a channel detail. It passes shortNews.content as three of the text
 * arguments, with the image URL, title, icon URL and a fixed download address. detail.shortNews
 * must be non-null, or the click throws.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;

class TipChannelDetailShareClickListener implements View.OnClickListener {
    final TipChannelDetailActivity activity;

    TipChannelDetailShareClickListener(TipChannelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareHelper.showShareDialog(this.activity.detail.shortNews.content, this.activity.detail.shortNews.content,
                this.activity.detail.imageUrl, this.activity.detail.title,
                this.activity.detail.shortNews.content, this.activity.detail.iconUrl,
                "http://downloads.example/download/app/latest");
    }
}
