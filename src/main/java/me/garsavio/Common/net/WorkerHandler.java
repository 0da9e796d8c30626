/*
 * Handler bound to the Looper it is given, which is the main looper in NetworkWorker. It forwards
 * each message to NetworkWorker.dispatchMessage on that thread.
 */
package me.garsavio.Common.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WorkerHandler extends Handler {

  final NetworkWorker worker;

  WorkerHandler(NetworkWorker worker, Looper _looper) {
    super(_looper);
    this.worker = worker;
  }

  @Override
  public void handleMessage(Message msg) {
    worker.dispatchMessage(msg);

    super.handleMessage(msg);
  }

}
