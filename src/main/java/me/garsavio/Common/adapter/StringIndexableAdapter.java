/*
 * Shows the label field of each CodedLabel in a text row from the indexable-list layout, reusing
 * convertView when one is passed in.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.database.CodedLabel;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class StringIndexableAdapter extends BaseListAdapter {
	
	public StringIndexableAdapter(Context context) {
		super(context);
	}

	@Override
   public View getView(Object item, View convertView, ViewGroup parent) {
      CodedLabel label = (CodedLabel) item;
      return bindIndexableView(label, convertView, parent);
   }
   
   public View bindIndexableView(CodedLabel label, View convertView, ViewGroup parent) {
      if (convertView == null) {
         convertView = getInflater().inflate(LayoutRes.string_list_view_for_indexable_list, parent, false);
      }
            
      // No holder is kept, so the text view is found again on each bind, and the label must be
      // non-null.
      TextView textView = (TextView)convertView.findViewById(ViewIds.text_view);
      textView.setText(label.label);
      return convertView;
   }
}
