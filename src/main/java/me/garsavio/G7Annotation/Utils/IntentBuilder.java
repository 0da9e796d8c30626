/*
 * Builds an Intent for an activity class. It adds an "an_url" extra from the class's @Route url
 * when that url is non-empty, an "an_from" extra with the caller's simple class name, and then the
 * varargs as alternating key/value pairs. Each value is passed to the putExtra overload that
 * exactly matches its type, with boxed integral and boolean types turned into primitives. Values
 * that match no overload are stored as Serializable, and any other failure makes the method return
 * null instead of an intent.
 */
package me.garsavio.G7Annotation.Utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

import me.garsavio.G7Annotation.router.Route;

public class IntentBuilder {
    public static Intent createIntent(Context context, Class activityClass, Object... args) {
        try {
            Intent intent = new Intent(context, activityClass);
            Route router = (Route) activityClass.getAnnotation(Route.class);
            if (router != null) {
                String url = router.url();
                if (!TextUtils.isEmpty(url)) {
                    intent.putExtra("an_url", url);
                }
            }

            intent.putExtra("an_from", context.getClass().getSimpleName());
            // Args are read in key/value pairs; with an odd count args[i + 1] throws, and the
            // outer catch returns null.
            for (int i = 0; i < args.length; i += 2) {
                String key = (String) args[i];
                Object value = args[i + 1];
                // A null value is skipped, so its key gets no extra.
                if (value != null) {
                    Log.d("AN", String.format("args: %s ==> %s", new Object[]{key, value.toString()}));
                    // Example: Integer 5 becomes int.class, which matches putExtra(String, int); a
                    // Double is not in the map, so the lookup for putExtra(String, Double) fails
                    // and the Serializable branch stores it.
                    Class cls = ReflectUtils.unwrapPrimitive(value.getClass());
                    try {
                        // The lookup needs exact parameter types, so a value whose class is only a
                        // subtype of an overload's parameter is not matched here.
                        ReflectUtils.invokeMethod(intent, "putExtra", new Class[]{java.lang.String.class, cls}, new Object[]{key, value});
                    } catch (NoSuchMethodException e) {
                        // A value that is neither matched nor Serializable aborts the whole build
                        // with null.
                        if (Serializable.class.isAssignableFrom(cls)) {
                            intent.putExtra(key, (Serializable) value);
                        } else {
                            if (e != null) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

            }

            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
