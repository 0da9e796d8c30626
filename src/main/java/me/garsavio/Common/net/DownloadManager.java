package me.garsavio.Common.net;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import me.garsavio.Common.handler.ContextHandler;

/**
 * Sends each item without a result through FileUploader; an item is done once result is non-null,
 * and retries are limited by retryLimit.
 */
public class DownloadManager {

  DownloadCallback callback;
  ArrayList items = new ArrayList();
  private FileUploader helper;
  private int retryLimit = 1;
  private int retryCount = 0;
  private ContextHandler handler = null;

  public DownloadManager(Context _context) {
    handler = new ContextHandler(_context, _context.getMainLooper());
  }

  /**
   * 
   * @param _index
   *          item's index in request
   * @param _request
   * @param _result
   * @param _error
   * @return true to continue process queue, false to break
   */
  private boolean handleResult(int _index, UploadTask _request, DownloadResult _result, Exception _error) {
    boolean retv = true;

    if (_error == null) {
      // if succeed, update the first matching item
      Iterator iter = items.iterator();
      while (iter.hasNext()) {
        DownloadItem item = (DownloadItem) iter.next();
        // A match is by URL; duplicate URLs take turns, each result filling the first
        // still-pending match.
        if (item.result == null && item.url.equals(_request.uri.toString())) {
          item.result = _result.result;
          item.status = _result.status;
          item.flags = _result.flags;
          break;
        }
      }
    } else if (_error instanceof IOException) {
      // network error, stop request
      retv = false;
    }

    return retv;
  }

  /**
   * get the (index + 1)th pending request
   * 
   * @param _index
   */
  private UploadTask getRequest(int _index) {
    // first traversal items and find out the _index-th pending request
    UploadTask retv = null;
    int count = 0;
    Iterator iter = items.iterator();
    while (iter.hasNext()) {
      DownloadItem item = (DownloadItem) iter.next();
      if (item.result != null)
        continue;

      // _index counts only pending items, so 0 is the first item with a null result.
      if (count == _index) {
        retv = new UploadTask(Uri.parse(item.url), item.kind);
        break;
      } else
        ++count;
    }

    return retv;
  }

  final void processQueue() {
    // get pending item count
    int pending = countPending();

    if (pending > 0) {
      // take a copy of the pending requests first, so that items updated
      // while uploading don't change what this pass processes
      ArrayList<UploadTask> requests = new ArrayList<UploadTask>();
      for (int i = 0; i < pending; ++i)
        requests.add(getRequest(i));

      // upload request copies
      for (int i = 0; i < requests.size(); ++i) {
        UploadTask request = requests.get(i);

        if (request == null)
          // ignore invalid items
          handleResult(i, request, null, null);
        else {
          DownloadResult result = new DownloadResult();
          try {
            // Type 67 uploads an image and keeps the server file, width and height; all other
            // kinds upload as media.
            if (request.type == 67) {
              UploadResult uploadResult = getHelper().uploadImage(request);
              result.result = uploadResult.serverFile;
              result.status = uploadResult.width;
              result.flags = uploadResult.height;
            } else {
              result.result = getHelper().uploadMedia(request);
            }
            result.request = request;

            // On success handleResult always returns true, so this early exit is never taken.
            if (!handleResult(i, request, result, null)) {
              handler.post(new ErrorNotifyRunnable(this, null));
              return;
            }
          } catch (IOException e) {
            e.printStackTrace();
            result.request = request;
            result.error = e;

            if (!handleResult(i, request, result, e)) {
              // stop if connection fails
              handler.post(new ErrorNotifyRunnable(this, e));
              return;
            }
          } catch (Exception e) {
            e.printStackTrace();
            result.request = request;
            result.error = e;

            if (!handleResult(i, request, result, e)) {
              handler.post(new ErrorNotifyRunnable(this, e));
              return;
            }
          }
        }
      }

      pending = countPending();
      if (pending > 0) {
        // still have pending items, retry or error
        if (++retryCount >= retryLimit)
          handler.post(new ExhaustedNotifyRunnable(this));
        else
          scheduleRetry();
      } else {
        // succeed
        handler.post(new CompleteRunnable(this));
      }
    }
  }

  private void scheduleRetry() {
    // A retry runs on the handler's looper 500 ms later, not on the worker thread.
    handler.postDelayed(new RetryRunnable(this), 500);
  }

  private int countPending() {
    int retv = 0;
    Iterator iter = items.iterator();
    while (iter.hasNext()) {
      DownloadItem item = (DownloadItem) iter.next();
      if (item.result == null)
        ++retv;
    }
    return retv;
  }

  /**
   * Processing starts on a new thread; callbacks arrive through the context handler.
   */
  public void start2() {
    new Thread(new ProcessQueueRunnable(this)).start();
  }

  // The call form used by callers.
  public void start() {
    start2();
  }

  /**
   * @param _retryLimit
   *          max retry times, default is 1(try once)
   */
  public void setRetryLimit(int _retryLimit) {
    retryLimit = _retryLimit;
  }

  public void setItems(Collection _items) {
    // Items are shared with callbacks, which receive this same list.
    items.clear();
    items.addAll(_items);
  }

  public void setCallback(DownloadCallback _callback) {
    callback = _callback;
  }

  protected FileUploader getHelper() {
    if (helper == null)
      helper = new FileUploader();
    return helper;
  }

}
