package me.garsavio.G7Annotation.json;

import org.json.JSONObject;

/**
 * A JSONDeserializable that also writes itself back to a JSONObject.
 */
public interface JsonSerializable extends JSONDeserializable {
  /**
   * Writes the object back to JSON, the reverse of the read it inherits.
   */
  JSONObject toJSONObject();
}
