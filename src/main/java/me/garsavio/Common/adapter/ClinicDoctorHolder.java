package me.garsavio.Common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.Annotation.InjectView;

/**
 * Views of the clinic doctor cell; annotated fields are bound by id name through ViewInjector.
 */
class ClinicDoctorHolder {
    StarRatingHelper starView;
    @InjectView(idName = "doc_icon_right")
    ImageView iconRightView;
    @InjectView(idName = "doc_icon_left")
    ImageView iconLeftView;
    @InjectView(idName = "portrait")
    WebImageView portraitView;
    @InjectView(idName = "doctor_name")
    TextView nameView;
    @InjectView(idName = "doctor_title")
    TextView titleView;
    @InjectView(idName = "doctor_goodat")
    TextView goodAtView;
    @InjectView(idName = "hospital")
    TextView hospitalView;
    @InjectView(idName = "reply_num")
    TextView replyNumView;
    @InjectView(idName = "favor_num")
    TextView favorNumView;
}
