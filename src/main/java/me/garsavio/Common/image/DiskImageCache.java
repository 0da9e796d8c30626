/*
 * Two-level image cache. Bitmaps are saved as PNG files named from the encoded request URL, and
 * decoded copies are kept in a BitmapLruCache keyed by the file's absolute path. Reads try memory
 * first, then decode the file and keep the result in memory. Writes save the file first and add
 * the bitmap to memory only after the stream is closed. Construction deletes image files older
 * than a week, except those named after the two encoded keys.
 */
package me.garsavio.Common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.util.StoragePaths;

public class DiskImageCache {

  /**
   * Holds at most 40 bitmaps, at most 800,000 pixels each and 8,000,000 in total. A 1000 × 1000
   * image can be decoded and returned, but it is not kept in memory.
   */
  private BitmapLruCache memoryCache = new BitmapLruCache(40, 800000, 8000000);
  private String primaryKey;
  private String secondaryKey;

  public DiskImageCache(String _primaryKey, String _secondaryKey) {
    primaryKey = _primaryKey;
    secondaryKey = _secondaryKey;

    cleanOldFiles();
  }

  private void cleanOldFiles() {
    File _imageDir = new File(StoragePaths.getImageDir());
    _imageDir.mkdirs();
    // 1000·60·60·24 = 86,400,000 still fits in an int; the 7L factor makes the product a long,
    // 604,800,000 ms.
    long oneWeekAgo = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7L;
    File[] files = _imageDir.listFiles();
    if (files != null) {
      for (File f : files) {
        if (f.lastModified() < oneWeekAgo) {
          if (!f.getName().equals(ApiConfig.encodeExtension(primaryKey))
              && !f.getName().equals(ApiConfig.encodeExtension(secondaryKey)))
            f.delete();
        }
      }
    }
  }

  public static File cacheFile(ImageRequest _request) {
    return StoragePaths.getImageFile(ApiConfig.encodeExtension(_request.getUrl()));
  }

  public Bitmap getBitmap(ImageRequest _request) {
    return getBitmap(_request, false);
  }

  public Bitmap getBitmap(ImageRequest _request, boolean noMemoryCache) {
    File f = cacheFile(_request);
    Bitmap bmp = null;
    String key = f.getAbsolutePath();

    bmp = (Bitmap) memoryCache.get(key);

    if (bmp != null) {
      Log.d("CYMEM", "Load Image From Cache for URL: " + _request.getUrl());
    } else if (f.exists()) {
      try {
        bmp = BitmapFactory.decodeFile(key);
        if (bmp != null) {
          memoryCache.putBitmap(key, bmp);
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    return bmp;
  }

  public void putBitmap(ImageRequest _request) {
    if (_request.getBitmap() != null) {
      FileOutputStream out = null;
      File cFile = null;
      try {
        cFile = cacheFile(_request);
        Log.d("CYMEM", "CachePath: " + cFile.getAbsolutePath());
        out = new FileOutputStream(cFile);
        Bitmap bmp = _request.getBitmap();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.flush();
        out.close();
        String key = cFile.getAbsolutePath();
        memoryCache.putBitmap(key, bmp);
      } catch (Exception e) {
        e.printStackTrace();
        // On failure the partly written file is deleted, so a later getBitmap cannot decode a
        // truncated PNG.
        if (cFile != null) {
          try {
            cFile.delete();
          } catch (Exception e2) {

          }
        }
      }
    }
  }
}
