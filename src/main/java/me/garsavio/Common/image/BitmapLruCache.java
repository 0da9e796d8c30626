/*
 * Caches decoded bitmaps in memory by String key and evicts the least recently used entries when
 * it holds too many entries or too many pixels in total. putBitmap and removeBitmap keep
 * currentSize equal to the summed width × height of the stored bitmaps. After each insertion,
 * LinkedHashMap calls removeEldestEntry, which evicts entries until both limits hold.
 */
package me.garsavio.Common.image;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends LinkedHashMap {

  private int maxEntries;
  private int maxItemSize;
  private int maxSize;
  private int currentSize;

  public BitmapLruCache(int _maxEntries, int _maxItemSize, int _maxSize) {
    // The true access-order flag makes get() move an entry to the tail, so the eldest entry is
    // always the least recently used.
    super(8, 0.75f, true);
    maxEntries = _maxEntries;
    maxItemSize = _maxItemSize;
    maxSize = _maxSize;
  }

  @Override
  public void clear() {
    super.clear();
    currentSize = 0;
  }

  @Override
  public Object put(Object key, Object value) {
    return putBitmap((String) key, (Bitmap) value);
  }

  @Override
  public Object remove(Object key) {
    return removeBitmap(key);
  }

  @Override
  public boolean removeEldestEntry(Map.Entry eldest) {
    if (currentSize > maxSize) {
      // total size exceeded
    } else if (size() > maxEntries) {
      // entry count exceeded, remove even if currentSize is fine
    } else {
      return false;
    }

    // remove the eldest entry ourselves so that currentSize stays in sync
    removeBitmap(eldest.getKey());
    trimToSize();
    // The eldest entry was already removed above, so this returns false. LinkedHashMap allows
    // that, and it keeps the map from removing the entry a second time without adjusting
    // currentSize.
    return false;
  }

  public Bitmap removeBitmap(Object key) {
    Bitmap retv = (Bitmap) super.remove(key);
    if (retv != null) {
      currentSize -= sizeOf(retv);
    }
    return retv;
  }

  public Bitmap putBitmap(String key, Bitmap bmp) {
    int size = sizeOf(bmp);
    if (size > maxItemSize)
      return null;

    // currentSize is raised before super.put because super.put calls removeEldestEntry, which must
    // see the new total.
    currentSize += size;
    Bitmap rtv = (Bitmap) super.put(key, bmp);
    if (rtv != null)
      currentSize -= sizeOf(rtv);

    return rtv;
  }

  private int sizeOf(Bitmap _bmp) {
    if (_bmp == null)
      return 0;
    // Counts pixels, not bytes: a 200 × 150 bitmap counts 30,000.
    return _bmp.getWidth() * _bmp.getHeight();
  }

  private void trimToSize() {
    if (currentSize > maxSize) {
      Iterator iter = entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry) iter.next();
        // remove the least recently used entries to reduce size
        currentSize -= sizeOf((Bitmap) entry.getValue());
        iter.remove();
        if (currentSize <= maxSize)
          break;
      }
    }
  }

}
