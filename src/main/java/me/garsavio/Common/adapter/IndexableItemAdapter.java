/*
 * Shows Condition items by name in the indexable-list string row. A view is inflated only when
 * none is given; otherwise it is reused, and the text view is looked up again on every call.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.database.Condition;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class IndexableItemAdapter extends BaseListAdapter {
    public IndexableItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(Object item, View view, ViewGroup parent) {
        return bindIndexableItem((Condition) item, view, parent);
    }

    public View bindIndexableItem(Condition object, View view, ViewGroup parent) {
        // Shares its layout with IndexableStringAdapter, so views from either adapter fit here.
        if (view == null) {
            view = getInflater().inflate(LayoutRes.string_list_view_for_indexable_list, parent, false);
        }
        ((TextView) view.findViewById(ViewIds.text_view)).setText(object.getName());
        return view;
    }
}
