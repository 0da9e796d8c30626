/*
 * Holds the four views of one inflated app row, so SoftwaresAdapter.bindView can refill them
 * without repeated findViewById lookups.
 */
package me.garsavio.Common.Activities.About;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class AppViewHolder {
    public WebImageView imageView;
    public TextView infoView;
    public TextView textView;
    public TextView titleView;

    AppViewHolder(SoftwaresAdapter adapter) {
        this.adapter = adapter;
    }

    final SoftwaresAdapter adapter;
}
