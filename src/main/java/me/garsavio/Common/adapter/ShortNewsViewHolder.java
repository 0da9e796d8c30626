/*
 * Caches the content text and icon views of one short-news row.
 */
package me.garsavio.Common.adapter;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class ShortNewsViewHolder {
    TextView contentText;
    WebImageView courseIcon;
}
