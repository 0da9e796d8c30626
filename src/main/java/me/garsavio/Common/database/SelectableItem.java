/*
 * Holds a list entry's id, label and selected flag, plus the selection it started with so callers
 * can compare current and initial state. The full constructor stores an empty label for null or
 * empty input and a trimmed one otherwise, and sets both flags to the given value.
 */
package me.garsavio.Common.database;

import android.text.TextUtils;

public class SelectableItem {

	    /**
	     * 条目 ID。
	     */
		private int id;
		
		/**
		 * 条目名称。
		 */
		private String label;
		
		/**
		 * 是否已经选中。
		 */
		private boolean selected;
		
		/**
		 * 初始选择。
		 */
		private boolean initialSelected;
		
		public SelectableItem() {
			
		}
		
		public SelectableItem(int _id, String _label, boolean _checked) {

		    this.id = _id;
		    
		    if (!TextUtils.isEmpty(_label))
		    {
		        this.label = _label.trim();
		    }
		    else
		    {
		        this.label = "";
		    }
		    
		    this.selected = _checked;
		    this.initialSelected = _checked;
		}
		
		public String getLabel() {

		    return this.label;
		}

		public void setSelected(boolean b) {
		    
		    this.selected = b;
		}
		
		
		public int getId() {
			
			return this.id;
		}
	
		public void setInitialSelected(boolean initialSelected) {
			this.initialSelected = initialSelected;
		}

		public boolean isSelected() {
			return selected;
		}

		public boolean isInitialSelected() {
			return initialSelected;
		}
	}
