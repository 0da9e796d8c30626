/*
 * Lists FavoredDisease items by name, using the hospital collected-item layout with its phone view
 * hidden. The first inflation stores the title and phone views in a FavoredDiseaseHolder tag, and
 * later binds read that tag back.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Data.FavoredDisease;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class FavoredDiseaseAdapter extends BaseListAdapter {
    public FavoredDiseaseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(Object item, View view, ViewGroup parent) {
        return bindFavoredDisease((FavoredDisease) item, view, parent);
    }

    public View bindFavoredDisease(FavoredDisease object, View view, ViewGroup parent) {
        // Any non-null convertView is assumed to carry a FavoredDiseaseHolder tag, so reused views
        // must come from this adapter.
        if (view == null) {
            view = getInflater().inflate(LayoutRes.hospital_collected_item_view, parent, false);
            FavoredDiseaseHolder holder = new FavoredDiseaseHolder();
            holder.titleView = ((TextView) view.findViewById(ViewIds.title));
            holder.phoneView = view.findViewById(ViewIds.phone);
            view.setTag(holder);
        }
        FavoredDiseaseHolder holder = (FavoredDiseaseHolder) view.getTag();
        holder.titleView.setText(object.getDiseaseName());
        // Hidden on every bind, since these rows show only the disease name.
        holder.phoneView.setVisibility(View.GONE);
        return view;
    }
}
