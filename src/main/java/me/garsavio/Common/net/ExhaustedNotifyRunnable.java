/*
 * Posted when items are still pending after the retry count reaches the limit; it reports the
 * items with a new RetryExhaustedException.
 */
package me.garsavio.Common.net;

class ExhaustedNotifyRunnable implements Runnable {

  final DownloadManager manager;

  ExhaustedNotifyRunnable(DownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    if (manager.callback != null)
      manager.callback.onComplete(manager.items,
          new RetryExhaustedException());
  }

}
