/*
 * Positions item 1 at selectionOffset from the top and sets scrolledBack, the same steps as
 * AutoScrollTask.
 */
package me.garsavio.Common.Widget;

class AutoScrollTaskAlt implements Runnable {
	AutoScrollTaskAlt(AutoScrollBackHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.listView.setSelectionFromTop(1, handler.listView.selectionOffset);
		handler.listView.scrolledBack = true;
	}

	final AutoScrollBackHandler handler;
}
