/*
 * View slots for a nearby-doctor row. NearbyDoctorAdapter fills them through
 * ViewInjector.injectViews, and each field is tagged with an @InjectView name.
 */
package me.garsavio.Common.adapter;

import android.widget.TextView;

import me.garsavio.G7Annotation.annotation.InjectView;

class NearbyDoctorViewHolder {
    @InjectView(name = "name")
    public TextView nameView;
    @InjectView(name = "distance")
    public TextView distanceView;
    @InjectView(name = "title")
    public TextView titleView;
    @InjectView(name = "description")
    public TextView descriptionView;

}
