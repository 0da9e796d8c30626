/*
 * Holds the views of a hospital row; ViewInjector fills each field from the view named in its
 * annotation.
 */
package me.garsavio.Common.adapter;

import android.widget.TextView;

import me.garsavio.G7Annotation.annotation.InjectView;

class HospitalHolder {
    @InjectView(name = "name")
    public TextView nameView;
    @InjectView(name = "title")
    public TextView titleView;
    @InjectView(name = "distance")
    public TextView distanceView;
}
