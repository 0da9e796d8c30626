/*
 * Posted by DownloadManager once no item is pending; if a callback is set, it reports all items
 * with a null error.
 */
package me.garsavio.Common.net;

class CompleteRunnable implements Runnable {

  final DownloadManager manager;

  CompleteRunnable(DownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    if (manager.callback != null)
      manager.callback.onComplete(manager.items, null);
  }

}
