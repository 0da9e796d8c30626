/*
 * Moves the pager one page forward and wraps past the last item. Example: with three items and
 * currentIndex 2, the next index is 3, which wraps to 0.
 */
package me.garsavio.Common.View;

class PagerAutoScrollRunnable implements Runnable {

    RotatableImagesPager pager;

    PagerAutoScrollRunnable(RotatableImagesPager inPager) {
        super();
        this.pager = inPager;
    }

    @Override
    public void run() {
        int index = this.pager.currentIndex + 1;
        int newIndex = index >= pager.items.size() ? 0 : index;
        pager.setCurrentPage(newIndex);
    }
}
