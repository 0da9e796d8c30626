/*
 * Receives the end result of a DownloadManager run: the items, filled in place, and either null or
 * the error that ended the run.
 */
package me.garsavio.Common.net;

import java.util.Collection;

public interface DownloadCallback {

  public void onComplete(Collection _requests, Exception error);

}
