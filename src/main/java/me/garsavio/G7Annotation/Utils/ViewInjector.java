/*
 * Assigns views found under a root view to a target's non-static fields marked @InjectView,
 * including inherited fields, resolving each by id or by id name. For every view it finds, it can
 * also attach a click or a long-click listener that calls a target method named in the annotation.
 * The Activity overload searches under the activity's content view. Lookup and assignment errors
 * are printed and the field is skipped.
 */
package me.garsavio.G7Annotation.Utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import me.garsavio.G7Annotation.annotation.InjectView;

public class ViewInjector {
    public static void injectViews(Activity activity, Object target) {
        View content = activity.findViewById(android.R.id.content);
        injectViews(content, target);
    }

    public static void injectViews(View view, Object target) {
        // Static fields are excluded, while fields of every superclass are included.
        List fields = ReflectUtils.collectFields(target.getClass(), false);
        for (Object o : fields) {
            Field field = (Field) o;
            InjectView annotation = field.getAnnotation(InjectView.class);
            if (annotation != null) {
                int id = annotation.id();
                // A non-zero id is used directly; otherwise the name is resolved as an "id"
                // resource, and a field with an empty or unknown name is skipped.
                if (id == 0) {
                    String name = annotation.name();
                    if (TextUtils.isEmpty(name))
                        continue;
                    id = view.getContext().getResources().getIdentifier(name, "id", view.getContext().getPackageName());
                    if (id == 0)
                        continue;
                }
                // A view not found under the root leaves the field as it was and attaches no
                // listeners.
                View injected = view.findViewById(id);
                if (injected != null) {
                    try {
                        // If the field's type cannot hold the view, the IllegalArgumentException
                        // is printed below and listeners are still attached to the found view.
                        ReflectUtils.setFieldValue(target, field.getName(), injected);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                    if (injected != null) {
                        String click = annotation.click();
                        if (!TextUtils.isEmpty(click)) {
                            try {
                                // The handler must take exactly one View parameter: onSubmit(View)
                                // is found, but onSubmit(Button) is not, and the view is left
                                // without a listener.
                                Method method = ReflectUtils.findMethod(target.getClass(), click, new Class[]{View.class});
                                method.setAccessible(true);
                                injected.setOnClickListener(new MethodClickListener(method, target));
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            }
                        }

                        // The long-click handler is looked up the same way, by name with a single
                        // View parameter.
                        String longClick = annotation.longClick();
                        if (!TextUtils.isEmpty(longClick)) {
                            try {
                                Method method = ReflectUtils.findMethod(target.getClass(), longClick, new Class[]{View.class});
                                method.setAccessible(true);
                                injected.setOnLongClickListener(new ViewLongClickListener(method, target));
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
