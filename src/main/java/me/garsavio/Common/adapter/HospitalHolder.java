package me.garsavio.Common.adapter;

import android.widget.TextView;

import me.garsavio.G7Annotation.Annotation.InjectView;

/**
 * Views of the hospital cell, bound by id name.
 */
class HospitalHolder {
    @InjectView(idName = "name")
    public TextView nameView;
    @InjectView(idName = "title")
    public TextView titleView;
    @InjectView(idName = "distance")
    public TextView distanceView;
}
