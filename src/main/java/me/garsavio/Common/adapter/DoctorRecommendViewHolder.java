/*
 * Groups the four views of a recommendation row, filled once per inflated row.
 */
package me.garsavio.Common.adapter;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class DoctorRecommendViewHolder {
	public WebImageView portraitView;
	public TextView titleView;
	public TextView doctorNameView;
	public TextView hospitalView;
}
