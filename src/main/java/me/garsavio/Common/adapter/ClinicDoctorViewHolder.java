/*
 * Caches the child views of one doctor row, stored as the row's tag, so ClinicDoctorAdapter can
 * rebind recycled rows without repeating findViewById lookups.
 */
package me.garsavio.Common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.Common.Widget.WebImageView;

class ClinicDoctorViewHolder {
    WebImageView portraitImage;
    TextView doctorNameText;
    TextView doctorTitleText;
    TextView hospitalText;
    TextView goodAtText;
    TextView replyNumText;
    TextView favorNumText;
    ImageView goodIcon;
    ImageView quickIcon;
    StarRatingHelper starView;
}
