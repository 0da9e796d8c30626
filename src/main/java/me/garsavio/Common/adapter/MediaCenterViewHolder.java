/*
 * Caches the child views of one media-center row so rebinding skips findViewById. Each layout
 * fills only the fields it has.
 */
package me.garsavio.Common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class MediaCenterViewHolder {
    public WebImageView imageView;
    public TextView titleView;
    public ImageView favorImage;
    public TextView favorCountText;
    public ImageView fingerImage;
    public LinearLayout favorLayout;

    /**
     * Set only for non-banner content cells. In other holders it stays null, which is why the
     * adapter checks it before use.
     */
    public View newIndicator;
}
