/*
 * Runs ApiRequests one at a time on its own background thread, taking them in order from a
 * blocking queue. Each result or exception is wrapped as a message (what 1 or 2) and sent to a
 * WorkerHandler on the main looper, which calls dispatchMessage on that thread. Messages are
 * dropped once the weakly held Context is gone. The thread starts in the constructor. It ends on
 * an interrupt, or when it takes a request after the Context was collected, which also clears the
 * queue.
 */
package me.garsavio.Common.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.client.HttpClient;

public class NetworkWorker implements Runnable {

  private WeakReference contextRef;
  private ApiRequest currentRequest;
  private BlockingQueue requestQueue = new LinkedBlockingQueue();
  private Handler handler;
  private HttpClient httpClient;
  private Thread thread;

  public NetworkWorker(Context _context) {
    this(_context, 15000);
  }

  public NetworkWorker(Context _context, int timeout) {
    contextRef = new WeakReference(_context);
    httpClient = HttpHelper.createClient(true, false);
    HttpHelper.setTimeout(httpClient, timeout);

    // handler must create in the main thread
    handler = new WorkerHandler(this, _context.getMainLooper());

    thread = new Thread(this);
    thread.start();
  }

  /**
   * Runs on the main thread through WorkerHandler. A what of 1 hands the Result to its request; a
   * what of 2 passes the error and the Context to the request's handleError.
   */
  void dispatchMessage(Message msg) {
    Context context = getContext();
    if (context == null)
      return;

    switch (msg.what) {
    case 1:
      ResultMessage resMsg = (ResultMessage) msg.obj;
      resMsg.request.deliverResult((Result) resMsg.payload);
      break;

    case 2:
      ErrorMessage errMsg = (ErrorMessage) msg.obj;
      errMsg.request.handleError(context, errMsg.error);
      break;
    }
  }

  private void notifyError(Exception _error) {
    if (!hasCurrentRequest())
      return;

    Message msg = new Message();
    msg.what = 2;
    // Reads currentRequest, so the message names the request that was running when the exception
    // was thrown.
    msg.obj = new ErrorMessage(getCurrentRequest(), _error);
    handler.sendMessage(msg);
  }

  private void notifyResult(Object _result, long _sequence) {
    if (!hasCurrentRequest())
      return;

    Message msg = new Message();
    msg.what = 1;
    msg.obj = new ResultMessage(getCurrentRequest(), _result, _sequence);

    handler.sendMessage(msg);
  }

  private void setCurrentRequest(ApiRequest _request) {
    synchronized (this) {
      // A null argument leaves currentRequest unchanged, so after the first request it keeps
      // naming the one most recently taken from the queue.
      if (_request != null)
        currentRequest = _request;
    }
  }

  private synchronized Context getContext() {
    return (Context) contextRef.get();
  }

  private void clearQueue() {
    requestQueue.clear();
    setCurrentRequest(null);
  }

  public void stop() {
    thread.interrupt();
  }

  public void enqueue(ApiRequest _request) {
    requestQueue.add(_request);
  }

  // Call forms used by callers; each queues the request like enqueue.
  public void sendRequest(ApiRequest _request) {
    enqueue(_request);
  }

  public void execute(ApiRequest _request) {
    enqueue(_request);
  }

  public void send(ApiRequest _request) {
    enqueue(_request);
  }

  public void sendOperation(ApiRequest _request) {
    enqueue(_request);
  }

  public void addRequest(ApiRequest _request) {
    enqueue(_request);
  }

  public boolean hasCurrentRequest() {
    return (currentRequest != null);
  }

  public ApiRequest getCurrentRequest() {
    return currentRequest;
  }

  @Override
  public void run() {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

    // work loop is here
    while (true) {
      try {
        // take() blocks until a request arrives. An interrupt from stop() while it waits throws
        // InterruptedException, which ends the loop.
        ApiRequest r = (ApiRequest) requestQueue.take();
        Context context = getContext();
        r.setContext(context);
        setCurrentRequest(r);
        if (context != null) {
          Result result = r.send(httpClient);
          // A request that was cancelled during send gets no result message.
          if (!r.isCancelled()) {
            notifyResult(result, 0);
          }
          continue;
        }
        // context is gone, drop pending requests and stop the worker
        clearQueue();
      } catch (InterruptedException e) {
      } catch (Exception e) {
        // Any other exception is reported as an error message, and the loop goes on to the next
        // request.
        e.printStackTrace();
        notifyError(e);
        continue;
      } finally {
        setCurrentRequest(null);
      }

      // Reached after the Context was found gone or after an interrupt; the thread then exits.
      thread = null;
      return;
    }
  }

}
