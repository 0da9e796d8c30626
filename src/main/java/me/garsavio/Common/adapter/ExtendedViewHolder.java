/*
 * Holder subclass that adds a root view and keeps its own reference to the adapter.
 */
package me.garsavio.Common.adapter;

import android.view.View;

class ExtendedViewHolder extends ViewHolder {
	public View rootView;
	final ProblemPostWithStatusAdapter adapter5;

	ExtendedViewHolder(ProblemPostWithStatusAdapter adapter) {
		super(adapter);
		this.adapter5 = adapter;
	}
}
