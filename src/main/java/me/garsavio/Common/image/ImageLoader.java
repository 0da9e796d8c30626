/*
 * Loads images for views through one shared instance. It checks the disk cache and answers at once
 * on a hit; otherwise it queues a download for a background ImageWorker thread, whose results come
 * back through ImageLoadHandler. fetchBitmap is the blocking path: it downloads on the caller's
 * thread and stores the result in the disk cache.
 */
package me.garsavio.Common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.cache.PushSettings;
import me.garsavio.Common.net.ImageCallback;
import me.garsavio.Common.net.ImageDownloadRequest;
import me.garsavio.Common.net.ImageDownloader;
import me.garsavio.Common.net.ImageWorker;

/**
 用法：
 ImageLoader.getInstance(context).displayImage(webImageView);

 custom用法:
 ImageLoader.getInstance(context).displayImage(webImageView, callback);
 **/
public class ImageLoader {
  private static ImageLoader instance = null;
  private DiskImageCache diskCache;
  private BlockingQueue requestQueue = new LinkedBlockingQueue();

  /**
   * The first call builds ImageLoadHandler through Handler's no-argument constructor, so it must
   * come from a thread with a Looper. That thread later receives the download callbacks.
   */
  public static ImageLoader getInstance(Context _context) {
    if (instance == null) {
      instance = new ImageLoader(_context);
    }
    return instance;
  }

  private ImageLoader(Context _context) {
    PushSettings settings = PushSettings.getInstance(_context);
    // The user id and token also name the two files that are spared by the weekly cache cleanup.
    diskCache = new DiskImageCache(settings.getUserId(), settings.getUserToken());

    Handler handler = new ImageLoadHandler(this);
    ImageWorker worker = new ImageWorker(_context, handler, requestQueue);
    new Thread(worker).start();
  }

  private void enqueue(BlockingQueue _queue, ImageDownloadRequest _request) {
    _queue.add(_request);
  }

  private void dispatchRequest(ImageCallback _callback, ImageRequest _webImage) {
    // check if callback is valid before submitting a new task
    if (!_callback.isActive())
      return;

    // first check if cache available and return immediately
    if (deliverFromCache(_webImage, _callback))
      return;

    // The request holds the callback only weakly, so a queued download does not keep its view
    // alive.
    ImageDownloadRequest request = new ImageDownloadRequest(_webImage, _callback);
    enqueue(requestQueue, request);
  }

  public void displayImage(WebImageView _target, ImageCallback _callback) {
    ImageRequest webImage = new ImageRequest(_target.getImageURL(), _target.isCacheEnabled(),
        true /* persist */);
    dispatchRequest(_callback, webImage);
  }

  public Bitmap loadBitmap(String _url) {
    return fetchBitmap(new ImageRequest(_url, false, true));
  }

  public Bitmap fetchBitmap(ImageRequest _webImage) {
    Bitmap bmp = diskCache.getBitmap(_webImage);

    if (bmp == null) {
      // A failed download counts as no bitmap.
      try {
      bmp = new ImageDownloader().downloadBitmap(_webImage);
      } catch (java.io.IOException e) {
        e.printStackTrace();
      }
      if (bmp != null) {
        // The bitmap is attached to the request because DiskImageCache.putBitmap reads it from
        // there.
        _webImage.setBitmap(bmp);
        diskCache.putBitmap(_webImage);
      }
    }

    return bmp;
  }

  public void displayImage(WebImageView _target) {
    displayImage(_target, true);
  }

  public void displayImage(WebImageView _target, boolean _persist) {
    ImageRequest webImage = new ImageRequest(_target.getImageURL(), _target.isCacheEnabled(), _persist);
    // The view itself serves as the callback, so its isActive decides whether results are
    // delivered.
    dispatchRequest(_target, webImage);
  }

  public boolean deliverFromCache(ImageRequest _webImage, ImageCallback _callback) {
    Bitmap bmp = diskCache.getBitmap(_webImage, false);

    // A cache hit for an inactive callback returns false without calling the callback.
    if (bmp == null || !_callback.isActive())
      return false;

    _callback.onBitmapLoaded(bmp, _webImage.getUrl());
    return true;
  }

}
