/*
 * Shows each search-history string as one row. getView casts the item to String and delegates to
 * bindHistoryView.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.R;

public class SearchHistoryAdapter extends BaseListAdapter {

	public SearchHistoryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(Object contents, View convertView, ViewGroup parent) {
		return this.bindHistoryView((String)contents, convertView, parent);
	}

	public View bindHistoryView(String history, View convertView, ViewGroup parent) {
		// A null or empty entry always gets a freshly inflated empty placeholder, and the recycled
		// view is ignored.
		if (TextUtils.isEmpty(history)) {
			convertView = this.getInflater().inflate(R.layout.empty_view, parent, false);
		} else {
			convertView = (convertView != null) && (convertView.getId() == R.id.search_history_textview_cell) ? convertView : this.getInflater().inflate(R.layout.cell_search_history, parent, false);

			// The cell layout's root is itself the TextView, so the row view is cast directly.
			TextView textView = (TextView)convertView;
			textView.setText(history);
		}
		return convertView;
	}
}
