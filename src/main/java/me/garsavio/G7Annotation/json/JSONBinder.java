/*
 * Binds JSONObject values onto the JsonField-annotated fields of any object by reflection.
 * bindObject reads each annotated key with opt and passes the raw value to parseFieldValue, which
 * converts it to the field's declared type. It recurses into bindObject for nested objects and for
 * BaseBean list items. Only non-null results are written, so a key that is absent and has no
 * default leaves the field's existing value. boxedTypeMap, filled once at class load, lets
 * primitive fields reuse their wrapper's valueOf(String).
 */
package me.garsavio.G7Annotation.json;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.garsavio.G7Annotation.Utils.Logger;
import me.garsavio.G7Annotation.Utils.ReflectUtils;
import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONBinder {
  private static Map boxedTypeMap = null;

  static {
    boxedTypeMap = new HashMap();
    boxedTypeMap.put(Integer.TYPE, Integer.class);
    boxedTypeMap.put(Boolean.TYPE, Boolean.class);
    boxedTypeMap.put(Long.TYPE, Long.class);
    boxedTypeMap.put(Double.TYPE, Double.class);
  }

  // Converts a raw JSON value (or the annotation's default when absent) to the field's type.
  protected static Object parseFieldValue(Field field2, Object s, String defaultValue) {
    Object fieldObject = null;
    Class fieldClass = field2.getType();
    // An absent key gets the annotation default, and with no default the field is left alone.
    // Example: an int field with default "5" gives Integer.valueOf("5"), that is 5. Reflection
    // failures are printed and yield null.
    if (s == null) {
      if (!TextUtils.isEmpty(defaultValue)) {
        try {
          Class primClass = toBoxedType(fieldClass);
          if (primClass.equals(String.class)) {
            fieldObject = defaultValue;
          } else {
            fieldObject = ReflectUtils.invokeStaticMethod(
                primClass, "valueOf",
                new Class[] {String.class},
                new Object[] {defaultValue});
          }
        } catch (NoSuchMethodException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      } else {
        return fieldObject;
      }
    } else if (isSimpleType(s.getClass())) {
      // Any simple value read into a String field is turned into text, so a JSON 42 becomes "42".
      if (field2.getType().equals(String.class)) {
        fieldObject = s.toString();
      } else if (s.getClass().equals(String.class)) {
        Class boxClass = toBoxedType(field2.getType());
        try {
          fieldObject = ReflectUtils.invokeStaticMethod(boxClass, "valueOf",
              new Class[] {String.class},
              new Object[] {s});
        } catch (NoSuchMethodException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      } else {
        // Non-string simple values are passed on exactly as the JSON parser produced them.
        fieldObject = s;
      }
    } else if (s instanceof JSONObject) {
      // A JSONDeserializable field type parses the object itself. Otherwise a fresh instance of
      // the field type is filled by a recursive bindObject. Both paths need an accessible
      // no-argument constructor.
      if (JSONDeserializable.class.isAssignableFrom(fieldClass)) {
        try {
          fieldObject = ((JSONDeserializable) fieldClass.newInstance()).fromJSONObject((JSONObject) s);
        } catch (Exception e) {
          Logger.stackTraceToString(e);
        }
      } else {
        try {
          fieldObject = bindObject((JSONObject) s, (Object) fieldClass.newInstance());
        } catch (InstantiationException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }
    } else if (s instanceof JSONArray) {
      Class listClass = field2.getType();
      // Only fields declared exactly as List or ArrayList are converted. Their element type is
      // read from the generic signature, so a raw List fails the cast, is printed, and yields
      // null.
      if (listClass.equals(List.class) || listClass.equals(ArrayList.class)) {
        try {
          ParameterizedType listType = (ParameterizedType) field2.getGenericType();
          Class itemClass = (Class) listType.getActualTypeArguments()[0];
          List itemList = new ArrayList();
          // BaseBean elements are bound one JSONObject at a time. Other element types receive the
          // array's raw items unconverted.
          if (BaseBean.class.isAssignableFrom(itemClass)) {
            JSONArray jsonArray = (JSONArray) s;
            for (int i = 0; i < jsonArray.length(); i++) {
              Object item = itemClass.newInstance();
              item = JSONBinder.bindObject(jsonArray.getJSONObject(i), item);
              itemList.add(item);
            }
          } else {
            JSONArray jsonArray = (JSONArray) s;
            for (int i = 0; i < jsonArray.length(); i++) {
              itemList.add(jsonArray.get(i));
            }
          }
          fieldObject = itemList;
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        fieldObject = s;
      }
    } else {
      // Anything else yields null, including JSONObject.NULL, which opt returns for an explicit
      // JSON null. The field then keeps its value and no default is applied.
      return fieldObject;
    }
    return fieldObject;
  }

  public static Object bindObject(JSONObject jsonObj, Object sourceObject) {
    List allFields = ReflectUtils.collectFields(sourceObject.getClass(), false);
    for (int i = 0; i < allFields.size(); i++) {
      Field field = (Field) allFields.get(i);
      JsonField jsonField = (JsonField) field.getAnnotation(JsonField.class);
      if (jsonField != null && !TextUtils.isEmpty(jsonField.key())) {
        Object fieldObject = jsonObj.opt(jsonField.key());
        if ((fieldObject = parseFieldValue(field, fieldObject, jsonField.defaultValue())) != null) {
          try {
            ReflectUtils.setFieldValue(sourceObject, field.getName(), fieldObject);
          } catch (NoSuchFieldException e) {
            e.printStackTrace();
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          }
        }
      }
    }
    Object resultObject = sourceObject;
    return resultObject;
  }

  /**
   * Values only reach this through getClass, which never returns a primitive type, so in practice
   * only the wrapper classes and String match.
   */
  protected static boolean isSimpleType(Class clazz) {
    return clazz.equals(Integer.class) ||
        clazz.equals(Double.class) ||
        clazz.equals(String.class) ||
        clazz.equals(Long.class) ||
        clazz.equals(Boolean.class) ||
        clazz.equals(Integer.TYPE) ||
        clazz.equals(Double.TYPE) ||
        clazz.equals(Long.TYPE) ||
        clazz.equals(Boolean.TYPE);
  }

  protected static Class toBoxedType(Class clazz) {
    Class ret = (Class) boxedTypeMap.get(clazz);
    if (ret == null) {
      return clazz;
    }
    return ret;
  }
}
