/*
 * Binds points of interest to list rows, choosing the layout by the item's runtime type.
 * Pharmacies get a name-and-distance row, and hospitals also get a grade line. Each new row stores
 * a PoiViewHolder in its tag, and later binds read the holder back.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Data.Poi.HospitalInfo;
import me.garsavio.Common.Data.Poi.PharmacyInfo;
import me.garsavio.Common.Data.Poi.PoiInfo;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class PoiAdapter extends BaseListAdapter {

    public PoiAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(Object item, View convertView, ViewGroup parent) {
        return bindPoiItem((PoiInfo) item, convertView, parent);
    }

    public View bindPoiItem(PoiInfo poi, View reuseView, ViewGroup parent) {
        // An item that is neither a PharmacyInfo nor a HospitalInfo falls through both branches,
        // and the method returns reuseView unchanged, which may be null.
        if (poi instanceof PharmacyInfo) {
            // Reuse only checks for null. The recycled row must come from the same kind of item,
            // because the two layouts fill different holder fields.
            if (reuseView == null) {
                reuseView = getInflater().inflate(LayoutRes.pharmacy_list_view, parent, false);
                PoiViewHolder holder = new PoiViewHolder();
                holder.nameView = (TextView) reuseView.findViewById(ViewIds.name);
                holder.distanceView = (TextView) reuseView.findViewById(ViewIds.distance);
                reuseView.setTag(holder);
            }

            PoiViewHolder holder = (PoiViewHolder) reuseView.getTag();
            holder.nameView.setText(poi.getName());
            // The pharmacy distance is formatted without dividing, so 3.26 prints as "3.3千米".
            holder.distanceView.setText(String.format("%.1f千米",  poi.getDistance()));
        } else if (poi instanceof HospitalInfo) {
            if (reuseView == null) {
                reuseView = getInflater().inflate(LayoutRes.view_hospital_list_cell, parent, false);
                PoiViewHolder holder = new PoiViewHolder();
                holder.nameView = (TextView) reuseView.findViewById(ViewIds.name);
                holder.gradeView = (TextView) reuseView.findViewById(ViewIds.title);
                holder.distanceView = (TextView) reuseView.findViewById(ViewIds.distance);
                reuseView.setTag(holder);
            }

            PoiViewHolder holder = (PoiViewHolder) reuseView.getTag();
            holder.gradeView.setText(((HospitalInfo) poi).getGrade());
            holder.nameView.setText(poi.getName());
            // The hospital distance is divided by 1000 first, so 3260 also prints as "3.3千米".
            holder.distanceView.setText(String.format("%.1f千米",  poi.getDistance() / 1000.0d));
        }

        return reuseView;
    }

}
