/*
 * Caches the title and phone views of one favored-disease row.
 */
package me.garsavio.Common.adapter;

import android.view.View;
import android.widget.TextView;

class FavoredDiseaseHolder {
    public TextView titleView;
    public View phoneView;
}
