/*
 * Caches a clinic cell's name and icon views so that a recycled cell skips findViewById.
 */
package me.garsavio.Common.Activities;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class ClinicViewHolder {

    TextView nameView;

    WebImageView iconView;

    final ClinicAdapter adapter;

    ClinicViewHolder(ClinicAdapter adapter) {
        this.adapter = adapter;
    }
}
