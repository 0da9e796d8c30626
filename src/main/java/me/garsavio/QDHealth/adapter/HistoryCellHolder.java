/*
 * Holds the booking time, department and hospital text views of a history cell, each tagged with
 * the view id it is injected from.
 */
package me.garsavio.QDHealth.adapter;

import android.widget.TextView;

import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.QDHealth.R;

class HistoryCellHolder {
    @InjectView(id = R.id.booking_time)
    public TextView bookingTime;
    @InjectView(id = R.id.department)
    public TextView department;
    @InjectView(id = R.id.hospital)
    public TextView hospital;

    HistoryCellHolder() {
    }
}
