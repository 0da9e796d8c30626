/*
 * Cached text views of a POI row. gradeView is filled only for hospital rows.
 */
package me.garsavio.Common.adapter;

import android.widget.TextView;

class PoiViewHolder {
    public TextView nameView;
    public TextView distanceView;
    public TextView gradeView;

}
