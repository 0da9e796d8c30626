/*
 * Describes one image to load: its URL, its cache and persist flags, and the bitmap attached after
 * a download so DiskImageCache.putBitmap can write it. equals is Object's identity test.
 */
package me.garsavio.Common.image;

import android.graphics.Bitmap;

public class ImageRequest {

  private boolean cacheEnabled;
  private boolean persist;
  private String url;
  private Bitmap bitmap;

  public ImageRequest(String _url, boolean _cacheEnabled, boolean _persist) {
    url = _url;
    persist = _persist;

    cacheEnabled = _cacheEnabled;
  }

  public String getUrl() {
    return this.url;
  }

  public void setBitmap(Bitmap _bitmap) {
    bitmap = _bitmap;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public boolean isCacheEnabled() {
    return cacheEnabled;
  }
}
