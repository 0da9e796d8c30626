/*
 * Caches a remark row's comment, time and star views for reuse.
 */
package me.garsavio.Common.adapter;

import android.widget.TextView;

import me.garsavio.Common.View.StarRatingHelper;

class UserRemarkViewHolder {
	public TextView commentView;
	public TextView timeView;
	public StarRatingHelper starView;
}
