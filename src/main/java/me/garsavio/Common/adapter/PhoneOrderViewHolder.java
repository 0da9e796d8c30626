/*
 * Caches a phone-order row's views; PhoneOrderAdapter fills it once per inflated row and keeps it
 * as the row's tag for reuse.
 */
package me.garsavio.Common.adapter;

import android.widget.Button;
import android.widget.TextView;

import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.Common.Widget.WebImageView;

public class PhoneOrderViewHolder {
	TextView doctorNameView;
	TextView doctorTitleView;
	TextView hospitalView;
	TextView goodAtView;
	TextView goView;
	TextView timeView;
	WebImageView portraitView;
	StarRatingHelper starView;
	Button badgeButton;
	protected PhoneOrderViewHolder() {}
};
