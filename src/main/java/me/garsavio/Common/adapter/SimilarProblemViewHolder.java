/*
 * Groups the eight views of a similar-problem row; SimilarProblemAdapter fills a new one for every
 * row it inflates.
 */
package me.garsavio.Common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class SimilarProblemViewHolder {
	public TextView questionView;
	public TextView answerView;
	public TextView doctorNameView;
	public TextView timeView;
	public WebImageView portraitView;
	public ImageView micView;
	public TextView doctorTitleView;
	public TextView hospitalView;
}
