/*
 * Scrolls the list so item 1 sits selectionOffset pixels from the top, then sets scrolledBack so
 * the scroll listener stops re-triggering.
 */
package me.garsavio.Common.Widget;

class AutoScrollTask implements Runnable {
    final AutoScrollBackHandler handler;

    AutoScrollTask(AutoScrollBackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.listView.setSelectionFromTop(1, handler.listView.selectionOffset);
        handler.listView.scrolledBack = true;
    }
}
