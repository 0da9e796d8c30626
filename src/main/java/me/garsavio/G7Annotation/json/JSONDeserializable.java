/*
 * Types implementing this parse nested JSONObject values themselves during binding.
 */
package me.garsavio.G7Annotation.json;

import org.json.JSONObject;

public interface JSONDeserializable {
  Object fromJSONObject(JSONObject param);
}
