package me.garsavio.Common.adapter;

import android.widget.TextView;

import me.garsavio.G7Annotation.annotation.InjectView;

/**
 * Fields are filled by ViewInjector by matching each idName to a view in the row.
 */
class NearbyDoctorViewHolder {
    @InjectView(idName = "name")
    public TextView nameView;
    @InjectView(idName = "distance")
    public TextView distanceView;
    @InjectView(idName = "title")
    public TextView titleView;
    @InjectView(idName = "description")
    public TextView descriptionView;

}
