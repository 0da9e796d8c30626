package me.garsavio.G7Annotation.Utils;

import android.view.View;

import java.lang.reflect.Method;

/**
 * Calls a long-click handler by reflection; the method must take a single View argument. The
 * click is consumed when the handler returns true, or returns nothing.
 */
final class ViewLongClickListener implements View.OnLongClickListener {
    final Method method;
    final Object target;

    ViewLongClickListener(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        try {
            // Lets private handler methods be called; set again on each click.
            method.setAccessible(true);
            Object result = method.invoke(target, view);
            // A void handler returns null and counts as consuming the click; only a Boolean false
            // lets it through.
            return !(result instanceof Boolean) || (Boolean) result;
        } catch (Exception e) {
            e.printStackTrace();
            // A failing handler, or one with another signature, leaves the long click not
            // consumed.
            return false;
        }
    }
}
