/*
 * Binds InfoChannel items to short-news rows that show the content text and a channel image. Each
 * row's share button gets a new ShortNewsShareListener that captures the bound item. That listener
 * uses the ShareHelper held here to open the share dialog.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.api.InfoChannel;
import me.garsavio.Common.util.ShareHelper;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class ShortNewsChannelAdapter extends BaseListAdapter {

    /**
     * Passed in through the constructor and read by ShortNewsShareListener when a share button is
     * tapped.
     */
    ShareHelper channel;

    public ShortNewsChannelAdapter(Context context, ShareHelper topic) {
        super(context);
        this.channel = topic;
    }

    @Override
    public View getView(Object item, View convertView, ViewGroup parent) {
        return bindShortNewsItem((InfoChannel) item, convertView, parent);
    }
    
    public View bindShortNewsItem(InfoChannel infoChannel, View reusingView, ViewGroup parent) {
        // Rows whose root id differs from the short-news layout are replaced. Matching rows are
        // reused together with their holder.
        if (reusingView == null || reusingView.getId() != ViewIds.short_news_channel_info) {
            reusingView = getInflater().inflate(LayoutRes.media_center_short_news_channel_info_item, parent, false);
            ShortNewsViewHolder holder = new ShortNewsViewHolder();
            holder.contentText = (TextView) reusingView.findViewById(ViewIds.shortnews_content);
            holder.courseIcon = (WebImageView) reusingView.findViewById(ViewIds.shortnews_course_icon);
            reusingView.setTag(holder);
        }
        
        ShortNewsViewHolder holder = (ShortNewsViewHolder) reusingView.getTag();
        // infoChannel.shortNews must be non-null here and again when sharing.
        holder.contentText.setText(infoChannel.shortNews.content);
        holder.courseIcon.setImageURL(infoChannel.image, getContext().getApplicationContext());
        
        ((TextView) reusingView.findViewById(ViewIds.share_button)).setOnClickListener(new ShortNewsShareListener(this, infoChannel));
        return reusingView;
    }
    
}
