/*
 * One upload job. result stays null while the job is pending; status and flags take the result's
 * values, which are width and height for image uploads.
 */
package me.garsavio.Common.net;

public class DownloadItem {

  public String url;
  public int kind;
  public String result;
  public int status;
  public int flags;

  public DownloadItem(String _url, int _kind) {
    url = _url;
    kind = _kind;
    result = null;
  }
}
