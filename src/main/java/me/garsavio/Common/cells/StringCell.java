/*
 * Binds a title and subtitle into a two-line cell with an arrow. Both the adapter path, which
 * takes a Pair, and the direct bindView overload funnel into bindTexts.
 */
package me.garsavio.Common.cells;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import me.garsavio.G7Annotation.adapter.ViewBinder;

public class StringCell extends ViewBinder {

    /**
     * Every caller here passes true, so the arrow is always visible; false would remove it from
     * the layout with GONE.
     */
    private void bindTexts(Context context, Object holder, String title, String subtitle, boolean showArrow) {
        StringHolder sh = (StringHolder) holder;
        sh.title.setText(title);
        sh.subtitle.setText(subtitle);
        sh.arrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
    }

    @Override
    public Object createHolder() {
        return new StringHolder();
    }

    public void bindView(final Context context, final View convertView, final String title, final String subtitle) {
        bindTexts(context, getHolder(convertView), title, subtitle, true);
    }

    public void bindPair(Context context, Object holder, Pair<String, String> pair) {
        bindTexts(context, holder, pair.first, pair.second, true);
    }

    @Override
    public void setViewContents(Context context, Object holder, Object data) {
        // The cast is unchecked, so the data must be a Pair of two strings.
        bindPair(context, holder, (Pair<String, String>) data);
    }
}
