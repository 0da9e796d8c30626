package me.garsavio.G7Annotation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * BaseAdapter that keeps the Context it was made with and a LayoutInflater for it. Subclasses
 * supply getCount, getItem, getItemId and getView.
 */
public abstract class G7BaseAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    public G7BaseAdapter(Context context) {
        this.context = context;
        // Made once from the construction context, so every inflated row uses that context.
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }
}
