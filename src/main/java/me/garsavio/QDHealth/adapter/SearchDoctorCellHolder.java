/*
 * Caches the name, title, good-at and portrait views of a search-result doctor cell.
 */
package me.garsavio.QDHealth.adapter;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;

class SearchDoctorCellHolder {
    public TextView goodAt;
    public TextView name;
    public WebImageView portrait;
    public TextView title;

    SearchDoctorCellHolder() {
    }
}
