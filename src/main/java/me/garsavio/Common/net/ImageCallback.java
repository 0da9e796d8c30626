package me.garsavio.Common.net;

import android.graphics.Bitmap;

// bmp may be null, check in onBitmapLoaded
public interface ImageCallback {

  /**
   * Inactive callbacks never receive bitmaps.
   */
  public boolean isActive();

  public boolean isRequestValid(String _url);

  public void onBitmapLoaded(Bitmap _bmp, String _url);

}
