/*
 * Caches the name, title, good-at text and portrait views of one doctor cell so a rebind can reuse
 * them.
 */
package me.garsavio.QDHealth.adapter;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class DoctorCellHolder {
    public TextView goodAt;
    public TextView name;
    public WebImageView portrait;
    public TextView title;

    DoctorCellHolder() {
    }
}
