/*
 * Delivers finished downloads on the thread whose Looper the handler was created on. A what of 1
 * means success and passes the request's bitmap; any other value passes null. The callback is
 * called only while it is still referenced and still active.
 */
package me.garsavio.Common.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import me.garsavio.Common.net.ImageDownloadRequest;

class ImageLoadHandler extends Handler {

  final ImageLoader loader;

  ImageLoadHandler(ImageLoader loader) {
    this.loader = loader;
  }

  @Override
  public void handleMessage(Message msg) {
    Bitmap wrap = null;
    ImageDownloadRequest res = (ImageDownloadRequest) msg.obj;
    if (msg.what == 1)
      wrap = res.getWebImage().getBitmap();

    if (res.getCallback() != null && res.getCallback().isActive())
      res.getCallback().onBitmapLoaded(wrap, res.getWebImage().getUrl());

    super.handleMessage(msg);
  }
}
