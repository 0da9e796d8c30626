/*
 * Shows plain strings in a single text view row, inflating only when no view is passed and
 * overwriting the text on every bind.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class StringListAdapter extends BaseListAdapter {
    public StringListAdapter(Context param) {
        super(param);
    }

    @Override
    public View getView(Object item, View view, ViewGroup parent) {
        return bindString((String) item, view, parent);
    }

    public View bindString(String str, View view, ViewGroup parent) {
        // Any non-null view is reused without an id check.
        if (view == null) {
            view = getInflater().inflate(LayoutRes.string_list_view, parent, false);
        }
        ((TextView) view.findViewById(ViewIds.text_view)).setText(str);
        return view;
    }
}
