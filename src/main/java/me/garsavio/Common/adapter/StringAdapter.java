/*
 * Shows each String item in a single text view, reusing the passed convertView when there is one.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class StringAdapter extends BaseListAdapter {
	public StringAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(Object item, View convertView, ViewGroup parent) {
		String s = (String)item;
		return bindStringView(s, convertView, parent);
	}
	
	public View bindStringView(String item, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflater().inflate(LayoutRes.string_list_view, parent, false);
		}
		
		// No holder is kept, so the text view is looked up again on every bind.
		TextView textView = (TextView)convertView.findViewById(ViewIds.text_view);
		textView.setText(item);
		return convertView;
	}
}
