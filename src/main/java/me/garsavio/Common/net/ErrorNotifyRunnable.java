/*
 * Posted when DownloadManager stops early; it reports all items, however far they got, together
 * with the stopping error, which may be null.
 */
package me.garsavio.Common.net;

class ErrorNotifyRunnable implements Runnable {

  final DownloadManager manager;
  final Exception error;

  ErrorNotifyRunnable(DownloadManager manager, Exception error) {
    this.manager = manager;
    this.error = error;
  }

  @Override
  public void run() {
    if (manager.callback != null)
      manager.callback.onComplete(manager.items, error);
  }

}
