/*
 * Shows the name of each SymptomTerm in a single text row. The row uses either the plain cell
 * layout or the standard string row, as chosen at construction.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.database.SymptomTerm;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class StringCellAdapter extends BaseListAdapter {
	
	/**
	 * Fixed for the adapter's life, so every recycled convertView comes from the same layout.
	 */
	private boolean plain;
	
	public StringCellAdapter(Context context, boolean plain) {
		super(context);
		this.plain = plain;
	}

	@Override
	public View getView(Object item, View convertView, ViewGroup parent) {
		SymptomTerm s = (SymptomTerm) item;
		return bindStringCellView(s, convertView, parent);
	}
	
	public View bindStringCellView(SymptomTerm item, View convertView, ViewGroup parent) {
		if (convertView == null) {
			if (plain)
				convertView = getInflater().inflate(LayoutRes.string_list_cell_plain, parent, false);
			else
				convertView = getInflater().inflate(LayoutRes.string_list_view, parent, false);
		}
					
		// Both layouts must contain a text_view, since the lookup is the same for either.
		TextView textView = (TextView)convertView.findViewById(ViewIds.text_view);
		textView.setText(item.getName());
		return convertView;
	}

}
