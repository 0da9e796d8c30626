/*
 * Base holder for one post in a problem thread: text content, a content-type code, a media URI, a
 * status code, a user-type code and an optional formatted form of the content. Subclasses decide
 * whether the media lives remotely and may allow removal.
 */
package me.garsavio.Common.Data;

public abstract class ProblemPost
{
  /**
   * This is the literal four-letter string "null", not a null reference, so compare it with
   * equals.
   */
  public static final String INVALID_REMOTE_URI = "null";
  private String content;
  private int contentType;
  private String mediaURI;
  private int status;
  private int userType;
  /**
   * Starts as null and stays null until a caller sets a display form; readers should fall back to
   * getContent.
   */
  private CharSequence formattedContent = null;

  public String getContent()
  {
    return this.content;
  }

  public int getContentType()
  {
    return this.contentType;
  }

  public CharSequence getFormattedContent()
  {
    return this.formattedContent;
  }

  public String getMediaURI()
  {
    return this.mediaURI;
  }

  public int getStatus()
  {
    return this.status;
  }

  public int getUserType()
  {
    return this.userType;
  }

  /**
   * RemoteProblemPost answers true.
   */
  public abstract boolean isMediaRemote();

  /**
   * Posts are not removable unless a subclass overrides this.
   */
  public boolean removable()
  {
    return false;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public void setContentType(int contentType)
  {
    this.contentType = contentType;
  }

  public void setFormattedContent(CharSequence formattedContent)
  {
    this.formattedContent = formattedContent;
  }

  public void setMediaURI(String mediaURI)
  {
    this.mediaURI = mediaURI;
  }

  public void setStatus(int status)
  {
    this.status = status;
  }

  public void setUserType(int userType)
  {
    this.userType = userType;
  }
}
