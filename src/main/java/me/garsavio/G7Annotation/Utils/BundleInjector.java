/*
 * Fills a target's non-static fields marked @BundleArg, including inherited ones, with values from
 * a Bundle, looking each one up by the annotation's key. A field is left untouched when its key is
 * empty, absent from the bundle or mapped to null, and assignment errors are printed rather than
 * thrown.
 */
package me.garsavio.G7Annotation.Utils;

import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.List;

import me.garsavio.G7Annotation.annotation.BundleArg;

public class BundleInjector {
    public static void injectFromBundle(Object target, Bundle bundle) {
        if (bundle != null) {
            List fields = ReflectUtils.collectFields(target.getClass(),
                    false);
            for (Object o : fields) {
                Field field = (Field) o;
                BundleArg bundleField = field.getAnnotation(BundleArg.class);
                if (bundleField == null) {
                    continue;
                }

                if (!TextUtils.isEmpty(bundleField.key())) {
                    String key = bundleField.key();
                    // Example: key "id" missing from the bundle leaves the field at whatever value
                    // it already held.
                    if (bundle.containsKey(key)) {
                        Object obj = bundle.get(key);
                        if (obj != null) {
                            try {
                                // The field is found again by name, starting from the runtime
                                // class and moving up through its superclasses.
                                ReflectUtils.setFieldValue(target, field.getName(), obj);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
