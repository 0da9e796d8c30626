/*
 * ScrollView that reports each scroll change to one optional ScrollListener after the base class
 * has handled it. It passes itself along with the new and old horizontal and vertical offsets.
 */
package me.garsavio.Common.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollListener scrollListener = null;

    public ObservableScrollView(Context context, AttributeSet inAttrs) {
        super(context, inAttrs);
    }

    public ObservableScrollView(Context context, AttributeSet inAttrs, int defStyle) {
        super(context, inAttrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (this.scrollListener != null) {
            this.scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setScrollViewListener(ScrollListener inListener) {
        this.scrollListener = inListener;
    }
}
