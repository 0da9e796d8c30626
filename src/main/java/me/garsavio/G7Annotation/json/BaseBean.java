/*
 * Serializes a bean's annotated fields into a JSONObject and fills them back from one.
 * toJSONObject visits every field that carries a JsonField with a non-empty key. Nested BaseBean
 * values become child objects, and String or boxed Integer, Boolean, Long and Double values are
 * written as they are. Reading goes through fromJSONObject, which hands this instance to
 * JSONBinder.bindObject. Both static maps are private, filled in the static block and only read
 * afterwards.
 */
package me.garsavio.G7Annotation.json;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.garsavio.G7Annotation.Utils.ReflectUtils;
import me.garsavio.G7Annotation.annotation.JsonField;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBean implements Serializable, JSONDeserializable {
  /**
   * Keys are the types isJSONPrimary accepts. The opt method names are stored as values, but this
   * class only checks whether a key is present.
   */
  private static Map sJSONPrimaryGetMethodMap = null;
  private static Map sJavaPrimaryClassMap;

  static {
    sJavaPrimaryClassMap = null;
    sJSONPrimaryGetMethodMap = new HashMap();
    sJSONPrimaryGetMethodMap.put(Integer.TYPE, "optInt");
    sJSONPrimaryGetMethodMap.put(Boolean.TYPE, "optBoolean");
    sJSONPrimaryGetMethodMap.put(Long.TYPE, "optLong");
    sJSONPrimaryGetMethodMap.put(Double.TYPE, "optDouble");
    sJSONPrimaryGetMethodMap.put(String.class, "optString");
    sJSONPrimaryGetMethodMap.put(Integer.class, "optInt");
    sJSONPrimaryGetMethodMap.put(Boolean.class, "optBoolean");
    sJSONPrimaryGetMethodMap.put(Long.class, "optLong");
    sJSONPrimaryGetMethodMap.put(Double.class, "optDouble");
    sJavaPrimaryClassMap = new HashMap();
    sJavaPrimaryClassMap.put(Integer.TYPE, Integer.class);
    sJavaPrimaryClassMap.put(Boolean.TYPE, Boolean.class);
    sJavaPrimaryClassMap.put(Long.TYPE, Long.class);
    sJavaPrimaryClassMap.put(Double.TYPE, Double.class);
  }

  protected static boolean isJSONPrimary(Class clazz) {
    return sJSONPrimaryGetMethodMap.get(clazz) != null;
  }

  /**
   * Primitive int, boolean, long and double map to their wrapper classes. Any other class,
   * including the wrappers and String, comes back unchanged.
   */
  protected static Class mapJavaPrimaryToClass(Class clazz) {
    Class ret = (Class) sJavaPrimaryClassMap.get(clazz);
    if (ret == null) {
      return clazz;
    }
    return ret;
  }

  /**
   * member must be non-null. getClass on a value never yields a primitive type, so only the String
   * and wrapper keys can match here. Any other type, such as a List, yields null, and toJSONObject
   * then leaves that key out.
   */
  protected static Object memberToJSON(Object member) {
    Object obj = null;
    Class clazz = member.getClass();
    if (BaseBean.class.isAssignableFrom(clazz)) {
      obj = ((BaseBean) member).toJSONObject();
    } else if (isJSONPrimary(clazz)) {
      obj = member;
    }
    return obj;
  }

  @Override
  public Object fromJSONObject(JSONObject object) {
    // bindObject fills this instance and returns it, so the result is this same object.
    return JSONBinder.bindObject(object,this); 
  }

  /**
   * Invalid JSON text is printed and reported as null instead of being thrown.
   */
  public Object fromJSONString(String jsonString) {
    try {
      return fromJSONObject(new JSONObject(jsonString));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;

  }

  /**
   * The field's declared type must be a BaseBean with an accessible no-argument constructor. A
   * null obj leaves the field unchanged.
   */
  protected void setClassMemberFromJSONObject(Field field, JSONObject obj) {
    if (obj != null) {
      try {
        Class fieldClass = field.getType();
        BaseBean base = (BaseBean) fieldClass.newInstance();
        Object fieldObj = base.fromJSONObject(obj);
        ReflectUtils.setFieldValue(this, field.getName(), fieldObj);
      } catch (InstantiationException ex) {
        ex.printStackTrace();
      } catch (IllegalAccessException ex) {
        ex.printStackTrace();
      } catch (NoSuchFieldException ex) {
        ex.printStackTrace();
      }
    }
  }

  protected void setPrimaryMemberFromJSONObject(Field field, JsonField annotation,
      JSONObject object) {
  }

  public JSONObject toJSONObject() {
    JSONObject jsonObj = new JSONObject();
    List fields = ReflectUtils.getAllFields(getClass());
    for (int i = 0; i < fields.size(); i++) {
      Field field = (Field) fields.get(i);
      JsonField annotation = (JsonField) field.getAnnotation(JsonField.class);
      if (annotation != null && !TextUtils.isEmpty(annotation.key())) {
        try {
          Object memberObj = ReflectUtils.getFieldValue(this, field.getName());
          if (memberObj != null) {
            memberObj = memberToJSON(memberObj);
            if (memberObj != null) {
              jsonObj.put(annotation.key(), memberObj);
            }
          }
        } catch (NoSuchFieldException ex) {
          ex.printStackTrace();
        } catch (IllegalAccessException ex) {
          ex.printStackTrace();
        } catch (JSONException ex) {
          ex.printStackTrace();
        }
      }
    }
    return jsonObj;
  }
}
