/*
 * Caches the child views of one problem row so ClinicProblemAdapter can rebind a recycled row
 * without repeating findViewById lookups.
 */
package me.garsavio.Common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class ClinicProblemViewHolder {
    public TextView questionText;
    public TextView answerText;
    public TextView timeText;
    public TextView doctorNameText;
    public TextView doctorTitleText;
    public ImageView micIcon;
    public WebImageView portraitImage;
    public TextView hospitalText;
}
