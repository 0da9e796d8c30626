/*
 * Reflection helpers shared by the injectors, binders and intent builder. Field and method lookups
 * start at a runtime class and climb through its superclasses until one declares the member; the
 * member is made accessible before it is read, written or invoked. getAllMethods and collectFields
 * gather declared members from a class and all of its superclasses, subclass members first.
 * unwrapPrimitive maps wrapper classes to primitive types so that reflective lookups match
 * primitive parameters.
 */
package me.garsavio.G7Annotation.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectUtils {
    /**
     * Filled lazily on the first unwrapPrimitive call.
     */
    private static Map primitiveTypes = null;

    public static Object invokeStaticMethod(Class cls, String method, Class[] inputs, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method func = findMethod(cls, method, inputs);
        func.setAccessible(true);
        // For a static method the receiver argument is ignored, so passing the class itself is
        // enough.
        return func.invoke(cls, args);
    }

    public static Object getFieldValue(Object obj, String name) throws IllegalAccessException, NoSuchFieldException {
        Field field = findField(obj.getClass(), name);
        field.setAccessible(true);
        return field.get(obj);
    }

    public static Object invokeMethod(Object obj, String method, Class[] inputs, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method func = findMethod(obj.getClass(), method, inputs);
        func.setAccessible(true);
        return func.invoke(obj, args);
    }

    /**
     * getDeclaredField only looks at one class, so the search recurses upward, and the nearest
     * declaration wins when names clash; once no superclass is left the last NoSuchFieldException
     * is rethrown.
     */
    private static Field findField(Class cls, String name) throws NoSuchFieldException {
        try {
            return cls.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            if (cls.getSuperclass() != null) {
                return findField(cls.getSuperclass(), name);
            } else {
                throw e;
            }
        }
    }

    /**
     * Parameter types must match exactly; a subclass override shadows the superclass method of the
     * same signature.
     */
    public static Method findMethod(Class cls, String name, Class[] inputs) throws NoSuchMethodException {
        try {
            return cls.getDeclaredMethod(name, inputs);
        } catch (NoSuchMethodException e) {
            if (cls.getSuperclass() != null) {
                return findMethod(cls.getSuperclass(), name, inputs);
            } else {
                throw e;
            }
        }
    }

    public static List getAllFields(Class cls) {
        return collectFields(cls, true);
    }

    /**
     * With isInstance true every declared field is kept; with false, static fields are dropped,
     * which is how the injectors get instance fields only.
     */
    public static List collectFields(Class cls, boolean isInstance) {
        List result = new ArrayList();
        Field fields[] = cls.getDeclaredFields();
        for (Field each : fields) {
            if (isInstance || !Modifier.isStatic(each.getModifiers())) {
                result.add(each);
            }
        }

        // Recursion stops at Object or at a class with no superclass; fields from every class in
        // between are appended after the subclass's own.
        if (cls != Object.class && cls.getSuperclass() != null) {
            result.addAll(collectFields(cls.getSuperclass(), isInstance));
        }

        return result;
    }

    public static void setFieldValue(Object obj, String name, Object value) throws IllegalAccessException, NoSuchFieldException {
        Field field = findField(obj.getClass(), name);
        field.setAccessible(true);
        field.set(obj, value);
    }

    public static List getAllMethods(Class cls) {
        List result = new ArrayList();
        Method methods[] = cls.getDeclaredMethods();
        for (Method each : methods) {
            result.add(each);
        }

        // When Object is reached its declared methods are still added, because the check only
        // stops further recursion; an overridden method appears once for each class that declares
        // it.
        if (cls != Object.class && cls.getSuperclass() != null) {
            result.addAll(getAllMethods(cls.getSuperclass()));
        }

        return result;
    }

    /**
     * Example: Integer.class gives int.class, and String.class comes back unchanged; Float and
     * Double are not in the map and are also returned unchanged.
     */
    public static Class unwrapPrimitive(Class cls) {
        if (primitiveTypes == null) {
            Map map = new HashMap();
            map.put(Boolean.class, Boolean.TYPE);
            map.put(Byte.class, Byte.TYPE);
            map.put(Short.class, Short.TYPE);
            map.put(Character.class, Character.TYPE);
            map.put(Integer.class, Integer.TYPE);
            map.put(Long.class, Long.TYPE);
            primitiveTypes = map;
        }
        Class unwrapped = (Class) primitiveTypes.get(cls);
        return unwrapped != null ? unwrapped : cls;
    }
}
