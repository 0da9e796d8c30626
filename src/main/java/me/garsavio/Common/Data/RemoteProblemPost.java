/*
 * A post whose media is held on the server. fromJSON maps the item's "type" string to a
 * ContentType code and then fills the content and media fields to match that type.
 */
package me.garsavio.Common.Data;

import org.json.JSONObject;

public class RemoteProblemPost extends ProblemPost
{
  @Override
  public boolean isMediaRemote()
  {
    return true;
  }

  public RemoteProblemPost fromJSON(JSONObject json)
  {
    // Returns null for an unknown or missing type, and callers skip those items.
    String type = json.optString("type");
    if (type.equals("text"))
      setContentType(49);
    else if (type.equals("image"))
      setContentType(67);
    else if (type.equals("audio"))
      setContentType(119);
    else if (type.equals("request_assess"))
      setContentType(309);
    else
      return null;
    // Text posts take their body from "text"; image, audio and request_assess items put "tag" into
    // the content and "file" into the media URI, with "" when a key is absent.
    if (getContentType() == 49)
    {
      setContent(json.optString("text"));
    }
    else
    {
      setContent(json.optString("tag", ""));
      setMediaURI(json.optString("file", ""));
    }
    return this;
  }
}
