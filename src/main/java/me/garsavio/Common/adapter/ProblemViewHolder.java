/*
 * Caches the views of one search-result problem cell for SearchProblemAdapter.
 */
package me.garsavio.Common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class ProblemViewHolder {
    public TextView questionView;
    public TextView doctorNameView;
    public TextView doctorTitleView;
    public TextView timeView;
    public TextView answerView;
    public TextView hospitalView;
    public WebImageView portraitView;
    public ImageView micView;
}
