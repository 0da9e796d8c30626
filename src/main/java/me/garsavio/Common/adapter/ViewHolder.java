/*
 * Groups one row's widget references and ties them to the ProblemPostWithStatusAdapter given at
 * construction; ExtendedViewHolder adds a root view.
 */
package me.garsavio.Common.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class ViewHolder {
	public TextView titleView;
	public TextView nameView;
	public WebImageView portraitView;
	public TextView timeView;
	public ProgressBar progressBar;
	public ImageView iconView;

	final ProblemPostWithStatusAdapter adapter;

	ViewHolder (ProblemPostWithStatusAdapter adapter) {
		this.adapter = adapter;
	}
}
