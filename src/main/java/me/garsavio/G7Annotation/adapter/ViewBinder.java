package me.garsavio.G7Annotation.adapter;

import android.content.Context;
import android.view.View;

import me.garsavio.G7Annotation.Utils.ViewInjector;

/**
 * Binds one kind of data into a cell view through a holder object. The holder's @InjectView
 * fields are filled from the view the first time the view is bound, and the holder is kept as
 * the view's tag.
 */
public abstract class ViewBinder {

    public abstract Object createHolder();

    public abstract void setViewContents(Context context, Object holder, Object data);

    /**
     * Returns the holder stored in the view's tag, creating and injecting one when the view has
     * no tag yet.
     */
    public Object getHolder(View view) {
        // Any existing tag is taken as the holder; a view tagged with something else is neither
        // injected nor retagged.
        Object holder = view.getTag();
        if (holder == null) {
            holder = createHolder();
            ViewInjector.injectViews(view, holder);
            // Stored so a recycled view skips injection on later binds.
            view.setTag(holder);
        }
        return holder;
    }

    public void bindView(Context context, View view, Object data) {
        // The view must already have been created; its holder is made or reused here.
        setViewContents(context, getHolder(view), data);
    }
}
