/*
 * Outcome of uploading one task; error is set when the upload threw.
 */
package me.garsavio.Common.net;

public class DownloadResult {
  public UploadTask request;
  public String result;
  public int status;
  public int flags;
  public Exception error;
}
