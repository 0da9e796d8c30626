/*
 * Shows DrugItem entries by their drugName field in the indexable-list string row, inflating only
 * when no view is passed in.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.database.DrugItem;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class IndexableStringAdapter extends BaseListAdapter {
	public IndexableStringAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(Object item, View view, ViewGroup parent) {
		return bindIndexableString((DrugItem) item, view, parent);
	}

	public View bindIndexableString(DrugItem object, View view, ViewGroup parent) {
		// Uses the same layout as IndexableItemAdapter, and finds the text view by id on each bind
		// instead of through a holder.
		if (view == null) {
			view = getInflater().inflate(LayoutRes.string_list_view_for_indexable_list, parent, false);
		}
		((TextView) view.findViewById(ViewIds.text_view)).setText(object.drugName);
		return view;
	}
}
