/*
 * Click listener that calls a stored method on its target with the clicked view as the only
 * argument, printing and swallowing reflection errors.
 */
package me.garsavio.G7Annotation.Utils;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class MethodClickListener implements View.OnClickListener {
    final Method method;
    final Object target;

    MethodClickListener(Method method, Object target) {
        this.method = method;
        this.target = target;
    }


    @Override
    public void onClick(View view) {
        try {
            // Making the method accessible lets private handler methods be called.
            method.setAccessible(true);
            method.invoke(target, view);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
