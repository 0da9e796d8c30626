/*
 * Queued download task that pairs an ImageRequest with its callback. The callback is held weakly,
 * so a waiting request does not keep a view alive. isStillWanted tells whether the result still
 * matters, and getCallback returns null once the callback has been collected.
 */
package me.garsavio.Common.net;

import java.lang.ref.WeakReference;

import me.garsavio.Common.image.ImageRequest;

public class ImageDownloadRequest {

  private WeakReference callbackRef;
  private ImageRequest webImage;

  public ImageDownloadRequest(ImageRequest _webImage, ImageCallback _callback) {
    webImage = _webImage;
    callbackRef = new WeakReference(_callback);
  }

  /**
   * check if caller is not requesting for another URL
   */
  public boolean isStillWanted() {
    if (callbackRef == null)
      return true;
    ImageCallback callback = (ImageCallback) callbackRef.get();
    // False once the callback is collected or inactive. Otherwise the callback decides; for
    // example, a view now showing another URL can reject this one.
    return callback == null ? false : !callback.isActive() ? false
        : callback.isRequestValid(webImage.getUrl());
  }

  public ImageCallback getCallback() {
    return callbackRef == null ? null : (ImageCallback) callbackRef.get();
  }

  public ImageRequest getWebImage() {
    return webImage;
  }

  @Override
  public boolean equals(Object _obj) {
    if (this == _obj)
      return true;
    if (_obj == null)
      return false;
    if (getClass() != _obj.getClass())
      return false;
    ImageDownloadRequest _request = (ImageDownloadRequest) _obj;
    // WeakReference and ImageRequest both keep Object's identity equals, and each constructor call
    // makes a new WeakReference, so an instance equals only itself.
    if (callbackRef == null) {
      if (_request.callbackRef != null)
        return false;
    } else if (!callbackRef.equals(_request.callbackRef))
      return false;
    if (webImage == null) {
      if (_request.webImage != null)
        return false;
    } else if (!webImage.equals(_request.webImage))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int i = 31 + (callbackRef != null ? callbackRef.hashCode() : 0);
    i = 31 * i + (webImage != null ? webImage.hashCode() : 0);
    return i;
  }

  @Override
  public String toString() {
    return (new StringBuilder()).append("ImageDownloadRequest [webImage=").append(webImage).append("]")
        .toString();
  }
}
