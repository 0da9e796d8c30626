/*
 * Turns a target's @BroadcastAction methods, including inherited ones, into a receiver plus an
 * IntentFilter for the caller to register. Each annotated method is stored with its action array,
 * and every non-empty action is added to the filter. When an intent arrives, the receiver calls
 * each stored method whose array contains the intent's action, passing the context and the intent.
 * Exceptions thrown by a handler are printed and swallowed.
 */
package me.garsavio.G7Annotation.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.garsavio.G7Annotation.annotation.BroadcastAction;

public class BroadcastUtils {
    /**
     * Holds a list of Pairs, each a Method and the String[] of actions it handles.
     */
    public static class CYBroadcastReceiver extends BroadcastReceiver {
        protected ArrayList listeners;
        protected Object target;

        public CYBroadcastReceiver(Object target, ArrayList list) {
            listeners = list;
            this.target = target;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (listeners == null || target == null) {
                return;
            }

            String action = intent.getAction();
            // Every matching method is called, so two methods listening for the same action both
            // run.
            for (Object each : listeners) {
                Pair entry = (Pair) each;
                for (String key : (String[]) entry.second) {
                    if (action.equals(key)) {
                        try {
                            ((Method) entry.first).setAccessible(true);
                            ((Method) entry.first).invoke(target, context, intent);
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        // Stops scanning this method's keys after the first match, so a method
                        // that lists one action twice is still called only once per intent.
                        break;
                    }
                }
            }
        }
    }

    public static Pair createReceiver(Context context, Object target) {
        IntentFilter filter;
        CYBroadcastReceiver receiver;
        if (context == null || target == null) {
            return null;
        } else {
            List methods = ReflectUtils.getAllMethods(target.getClass());
            ArrayList list = new ArrayList();
            // The receiver gets the same list object that the loop below fills, so methods added
            // afterwards are visible to it.
            receiver = new CYBroadcastReceiver(target, list);
            filter = new IntentFilter();
            for (Object m : methods) {
                Method method = (Method) m;
                BroadcastAction action = method.getAnnotation(BroadcastAction.class);
                if (action == null)
                    continue;
                String[] keys = action.actions();
                // Methods with an empty action array are not stored.
                if (keys != null && keys.length > 0)
                    list.add(new Pair(method, keys));
                // Empty strings stay in the stored key array but are kept out of the filter.
                for (String key : keys)
                    if (!TextUtils.isEmpty(key))
                        filter.addAction(key);
            }

            // Returns null rather than a receiver with an empty filter, which tells callers to
            // register nothing.
            if (filter.countActions() == 0)
                return null;
        }

        return new Pair(receiver, filter);
    }
}
