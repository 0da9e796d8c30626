/*
 * Runs DownloadManager.processQueue on the new thread started by start2, which keeps uploads off
 * the caller's thread.
 */
package me.garsavio.Common.net;

class ProcessQueueRunnable implements Runnable {

  final DownloadManager manager;

  ProcessQueueRunnable(DownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.processQueue();
  }
}
