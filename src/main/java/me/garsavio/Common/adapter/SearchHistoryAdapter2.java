/*
 * Shows search-history strings followed by one extra row at the end. When there is history, that
 * row reads as a "clear history" entry; when the list is empty, it reads as a "no history" note.
 * getCount and getView both treat the position equal to the list size as that trailing row.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class SearchHistoryAdapter2 extends BaseAdapter {
        
        private LayoutInflater inflater;
        /**
         * The caller's list object is stored rather than copied, so later changes to it show up in
         * the next getCount and getView calls.
         */
        private ArrayList items;

        public SearchHistoryAdapter2(Context c, ArrayList list) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            items = list;
        }

        @Override
        public int getCount() {
            // The extra 1 is the trailing row, so an empty history still yields a count of 1.
            return items.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // the trailing row (clear / no history) has no entry
            return position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
    		// Only the last position is the trailing row. Every lower position maps directly to a
    		// history entry.
    		if (position == items.size()) {
    			// Each trailing variant has its own layout, and the id check makes sure a recycled
    			// view of the other variant or of a history item is not reused.
    			if (items.size() != 0) {
    				if (convertView == null || convertView.getId() != ViewIds.search_knowledge_history_clear_item_view) {
    					convertView = inflater.inflate(LayoutRes.search_knowledge_history_clear_item_view, parent, false);
    				}
    				TextView tip = (TextView)convertView.findViewById(ViewIds.title);
    				tip.setText("清空搜索历史");
    			}else {
    				if (convertView == null || convertView.getId() != ViewIds.search_knowledge_history_no_content_view) {
    					convertView = inflater.inflate(LayoutRes.search_knowledge_history_no_content_view, parent, false);
    				}
    				TextView tip =(TextView)convertView.findViewById(ViewIds.title);
    				tip.setText("暂无搜索历史");
				}
				
			}else {
				if (convertView == null || convertView.getId() != ViewIds.search_knowledge_history_item_view) {
					convertView = inflater.inflate(LayoutRes.search_knowledge_history_item_view, parent, false);
				}
				
				TextView tip = (TextView)convertView.findViewById(ViewIds.title);
				// History entries must be CharSequence instances, or this cast throws.
				tip.setText((CharSequence)items.get(position));
				
			}
			
    		
			return convertView;
        }

    }
