/*
 * Posted with a 500 ms delay for a retry pass; it runs processQueue on the handler's main-looper
 * thread.
 */
package me.garsavio.Common.net;

class RetryRunnable implements Runnable {

  final DownloadManager manager;

  RetryRunnable(DownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.processQueue();
  }
}
