/*
 * Finds methods marked @ClickBinding on a target, including inherited ones, and sets each as the
 * click listener of the views it names, given either as resource ids or as id names. The views are
 * searched under a given root, or under the activity's content view for the Activity overload.
 * Each handler is invoked with the clicked view through MethodClickListener.
 */
package me.garsavio.G7Annotation.Utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Method;
import java.util.List;

import me.garsavio.G7Annotation.annotation.ClickBinding;

public class ClickBinder {
    public static void bindClicks(Activity activity, Object target) {
        View content = activity.findViewById(android.R.id.content);
        bindViewClicks(content, target);
    }

    /**
     * An id with no matching view under the root is skipped without error.
     */
    private static void setClickListener(View view, int res, Object target, Method method) {
        View widget = view.findViewById(res);
        if (widget != null)
            widget.setOnClickListener(new MethodClickListener(method, target));
    }

    public static void bindClicks(View view, Object target) {
        bindViewClicks(view, target);
    }

    private static void bindViewClicks(View view, Object target) {
        if (view == null || target == null)
            return;

        // Subclass methods come before superclass ones, and setOnClickListener replaces any
        // earlier listener, so when two methods bind the same view the superclass method ends up
        // bound.
        List methods = ReflectUtils.getAllMethods(target.getClass());
        for (Object o : methods) {
            Method method = (Method) o;
            ClickBinding binding = method.getAnnotation(ClickBinding.class);
            if (binding != null) {
                int ids[] = binding.ids();
                for (int id : ids) {
                    // An id of 0 is skipped.
                    if (id != 0) {
                        setClickListener(view, id, target, method);
                    }
                }
                // Find view by their name (resource string)
                String names[] = binding.names();
                for (String name : names) {
                    if (!TextUtils.isEmpty(name)) {
                        // Looks the name up as an "id" resource in the app's package; an unknown
                        // name yields 0 and is skipped.
                        int id = view.getContext().getResources().getIdentifier(name, "id", view.getContext().getPackageName());
                        if (id != 0) {
                            setClickListener(view, id, target, method);
                        }
                    }
                }
            }
        }
    }
}
