/*
 * Lists FavoredHospital items by name and grade in the hospital list cell. ViewInjector fills the
 * holder's fields on first inflation, and the distance view is hidden.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import me.garsavio.Common.Data.FavoredHospital;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.resources.LayoutRes;

public class FavoredHospitalAdapter extends BaseListAdapter {
    public FavoredHospitalAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(Object item, View view, ViewGroup parent) {
        return bindFavoredHospital((FavoredHospital) item, view, parent);
    }

    public View bindFavoredHospital(FavoredHospital object, View view, ViewGroup parent) {
        // There is no id check, so a non-null view must already carry a HospitalHolder tag from
        // this adapter.
        if (view == null) {
            view = getInflater().inflate(LayoutRes.view_hospital_list_cell, parent, false);
            HospitalHolder holder = new HospitalHolder();
            ViewInjector.injectViews(view, holder);
            view.setTag(holder);
        }
        HospitalHolder holder = (HospitalHolder) view.getTag();
        holder.nameView.setText(object.getHospitalName());
        holder.titleView.setText(object.getGrade());
        // INVISIBLE rather than GONE, so the distance view still keeps its space in the row
        // layout.
        holder.distanceView.setVisibility(View.INVISIBLE);
        return view;
    }
}
