/*
 * Binds MediaCenterNews items to list rows in one of three cell layouts: a red-and-black cell with
 * a favourite count, a banner cell, or a plain content cell. bindItem picks the layout, and each
 * bind method either inflates a new row with a MediaCenterViewHolder in its tag or reuses a
 * recycled row of the same id. Taps on the favourite area of red-and-black rows go through one
 * shared FavorClickListener. That listener reads the news from the view tag and hands it to the
 * MediaCenterNewsListener set through setListener.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.garsavio.Common.Data.MediaCenterNews;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.cache.NewsReadStatus;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class MediaCenterAdapter extends BaseListAdapter {

    /**
     * Created once in the constructor and attached to every red-and-black row's favour layout. It
     * works because each bind refreshes the tag the listener reads.
     */
    private View.OnClickListener favorClickListener;
    private boolean useContentCells;
    /**
     * Package-visible so FavorClickListener can read it. It may stay null, and taps are then
     * dropped.
     */
    MediaCenterNewsListener listener;

    public MediaCenterAdapter(Context context) {
        super(context);

        favorClickListener = new FavorClickListener(this);
    }

    @Override
    public View getView(Object item, View convertView, ViewGroup parent) {
        return bindItem((MediaCenterNews) item, convertView, parent);
    }

    protected View bindRedAndBlackItem(MediaCenterNews news, View reuseView, ViewGroup parent) {
        // A recycled row is reused only if its id matches this layout. A banner or content row
        // passed in here is discarded and a new red-and-black row is inflated.
        if (reuseView == null || reuseView.getId() != ViewIds.media_center_red_and_black_item_view) {
            reuseView = getInflater().inflate(LayoutRes.media_center_red_and_black_item_view, parent, false);
            MediaCenterViewHolder holder = new MediaCenterViewHolder();
            holder.imageView = (WebImageView)reuseView.findViewById(ViewIds.image);
            holder.titleView = (TextView)reuseView.findViewById(ViewIds.title);
            holder.favorImage = (ImageView) reuseView.findViewById(ViewIds.favor_image);
            holder.favorCountText = (TextView) reuseView.findViewById(ViewIds.favor_text);
            holder.fingerImage = (ImageView)reuseView.findViewById(ViewIds.finger_red_black);
            holder.favorLayout = (LinearLayout)reuseView.findViewById(ViewIds.favor_layout);
            // The listener is attached only once, when the row is inflated. The news it acts on
            // changes through the tag set at the end of each bind.
            holder.favorLayout.setOnClickListener(favorClickListener);
            reuseView.setTag(holder);
        }

        MediaCenterViewHolder holder = (MediaCenterViewHolder) reuseView.getTag();
        holder.imageView.setImageURL(news.getImageUrl(), getContext().getApplicationContext());
        holder.titleView.setText(news.getDigest());
        holder.favorCountText.setText("已有" +news.getFavorNum() + "人收藏");
        
        // The star icon and the count text are set on every bind, so a recycled row never shows
        // the previous item's favourite state.
        int res =  news.isFavor() ? DrawableIds.news_bottom_star_highlight : DrawableIds.news_bottom_star_normal;
        holder.favorImage.setImageResource(res);

        // bindItem only routes here when getProduct() is non-null. A rating of exactly "b" picks
        // the black finger; any other rating, including null, picks the red one.
        boolean isBlackF = "b".equals(news.getProduct().getRating());
        holder.fingerImage.setImageResource(isBlackF ? DrawableIds.finger_black : DrawableIds.finger_red);
        // This tag is what FavorClickListener casts back to MediaCenterNews. Tapping row A and
        // then rebinding the row to B makes the next tap report B.
        holder.favorLayout.setTag(news);

        return reuseView;
    }

    public void setListener(MediaCenterNewsListener listener){
    	this.listener = listener;
    }
    
    /**
     * When true, bindItem uses banner or content cells even for news that has a product.
     */
    public void setUseContentCells(boolean use) {
        useContentCells = use;
    }

    protected View bindContentItem(MediaCenterNews news, View reuseView, ViewGroup parent) {
        // Banner and content rows are told apart by their root id. A recycled content row given a
        // banner item is replaced, and the reverse is also true. A row whose id already matches is
        // reused together with its existing holder.
        if (news.isBanner() && (reuseView == null || reuseView.getId() != ViewIds.media_center_banner)) {
            reuseView = getInflater().inflate(LayoutRes.media_center_banner_cell, parent, false);
            MediaCenterViewHolder holder = new MediaCenterViewHolder();
            holder.imageView = (WebImageView)reuseView.findViewById(ViewIds.image_view);
            holder.titleView = (TextView)reuseView.findViewById(ViewIds.title);
            reuseView.setTag(holder);
        } else if (!news.isBanner() &&
                (reuseView == null || reuseView.getId() != ViewIds.media_center_content)) {
            reuseView = getInflater().inflate(LayoutRes.media_center_content_cell, parent, false);

            MediaCenterViewHolder holder = new MediaCenterViewHolder();
            holder.imageView = (WebImageView)reuseView.findViewById(ViewIds.image_view);
            holder.titleView = (TextView)reuseView.findViewById(ViewIds.title);
            // Only content cells look up a new-indicator view, so banner holders leave
            // newIndicator null.
            holder.newIndicator = reuseView.findViewById(ViewIds.new_indicator);
            reuseView.setTag(holder);
        }

        MediaCenterViewHolder holder = (MediaCenterViewHolder)reuseView.getTag();
        // Banners load the full image URL, and content cells load the miniature URL.
        if (news.isBanner()) {
            holder.imageView.setImageURL(news.getImageUrl(), getContext().getApplicationContext());
        } else {
            holder.imageView.setImageURL(news.getMiniImgUrl(), getContext().getApplicationContext());
        }

        holder.titleView.setText(news.getTitle());
        if (!news.isBanner()) {
            // Visibility is set in both branches because a recycled row keeps whatever the last
            // item left. An unread news item shows the indicator, and a read one hides it.
            if (!NewsReadStatus.isRead(getContext(), news.getNewsId(), news.getDate())) {
                if (holder.newIndicator != null) {
                    holder.newIndicator.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.newIndicator != null) {
                    holder.newIndicator.setVisibility(View.GONE);
                }
            }
        }
        return reuseView;
    }

    public View bindItem(MediaCenterNews news, View reuseView, ViewGroup parent) {
        // Example: with useContentCells false, a news item with a null product gets a content
        // cell, and one with a product gets a red-and-black cell.
        if (useContentCells || news.getProduct() == null) {
            return bindContentItem(news, reuseView, parent);
        } else {
            return bindRedAndBlackItem(news, reuseView, parent);
        }
    }
}
