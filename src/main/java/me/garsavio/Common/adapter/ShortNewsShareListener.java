/*
 * Opens the share dialog for one short-news item through the ShareHelper held by the owning
 * adapter, using the item fixed when the listener was created.
 */
package me.garsavio.Common.adapter;

import android.view.View;

import me.garsavio.Common.api.InfoChannel;

class ShortNewsShareListener implements View.OnClickListener {
    final ShortNewsChannelAdapter owner;
    final InfoChannel item;

    ShortNewsShareListener(ShortNewsChannelAdapter adapter, InfoChannel infoChannel) {
        owner = adapter;
        item = infoChannel;
    }

    @Override
    public void onClick(View v) {
        // The short-news content is passed three times, the image twice, and the channel name
        // once, followed by a fixed download link.
        owner.channel.showShareDialog(
                item.shortNews.content,

                item.shortNews.content,
                item.image,

                item.name, item.shortNews.content, item.image,

                "http://app.example/download/latest");
    }        
}
