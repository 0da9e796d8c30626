package me.garsavio.G7Annotation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grouped list whose items are all of type T; subclasses bind one item in bindView.
 */
public abstract class GroupedAdapter<T> extends BaseListAdapter {

    public GroupedAdapter(Context context) {
        super(context);
    }

    public abstract View bindView(T item, View convertView, ViewGroup parent);

    @SuppressWarnings("unchecked")
    @Override
    public View getView(Object item, View convertView, ViewGroup parent) {
        // Unchecked: an item that is not a T fails with ClassCastException when the subclass's
        // bindView receives it.
        return bindView((T) item, convertView, parent);
    }
}
