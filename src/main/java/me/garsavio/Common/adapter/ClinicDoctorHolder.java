/*
 * Holds the views of one clinic doctor list cell. ViewInjector fills the annotated fields from the
 * view names they give. starView carries no annotation, so it is created by hand after injection
 * (see FavoredDoctorAdapter).
 */
package me.garsavio.Common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.annotation.InjectView;

class ClinicDoctorHolder {
    StarRatingHelper starView;
    @InjectView(name = "doc_icon_right")
    ImageView iconRightView;
    @InjectView(name = "doc_icon_left")
    ImageView iconLeftView;
    @InjectView(name = "portrait")
    WebImageView portraitView;
    @InjectView(name = "doctor_name")
    TextView nameView;
    @InjectView(name = "doctor_title")
    TextView titleView;
    @InjectView(name = "doctor_goodat")
    TextView goodAtView;
    @InjectView(name = "hospital")
    TextView hospitalView;
    @InjectView(name = "reply_num")
    TextView replyNumView;
    @InjectView(name = "favor_num")
    TextView favorNumView;
}
