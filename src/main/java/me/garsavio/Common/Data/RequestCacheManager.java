/*
 * Caches response strings as serialized CacheItem files under a ".requests/" directory in the data
 * dir, one file per caller-chosen path. Freshness uses the file's last-modified time against the
 * duration stored in the item, so rewriting an entry resets its age. clearExpiredCacheFiles also
 * creates the directory, so it should run before the first updateRequestCache.
 */
package me.garsavio.Common.Data;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import me.garsavio.Common.util.StoragePaths;

public class RequestCacheManager {
	/**
	 * In seconds: 604800 = 60 × 60 × 24 × 7, or seven days.
	 */
	public static final int VALUE_MAX_CACHE_DURATION = 604800;

	private static String getCachePath() {
		// Assumes getDataDir ends with a separator, since the name is appended directly.
		return StoragePaths.getDataDir() + ".requests/";
	}

	public static synchronized void clearExpiredCacheFiles() {
		File cacheFileDir = new File(getCachePath());
		// Creating the directory here also prepares it for later writes.
		cacheFileDir.mkdirs();
		
		long now = System.currentTimeMillis();
		// The seconds are converted to milliseconds, so any file untouched for seven days is
		// deleted, whatever duration its item holds.
		long sevenDaysAgo = now - 1000L * VALUE_MAX_CACHE_DURATION;
		
		File[] files = cacheFileDir.listFiles();
		
		if (files != null) {
			for (File file: files) {
				if (file.lastModified() < sevenDaysAgo) {
					file.delete();
				}
			}
		}
	}

	public static String getRequestCache(String path) {
		String fullPath = getCachePath() + path;
		ObjectInputStream ois = null;
		FileInputStream fis = null;
		Object object = null;
		File cacheFile = new File(fullPath);
		
		if (cacheFile.exists()) {
			try {
				fis = new FileInputStream(cacheFile);
				ois = new ObjectInputStream(fis);
				RequestCacheManager$CacheItem cacheItem = (RequestCacheManager$CacheItem)ois.readObject();
				// The age is taken in whole seconds; with a 3600-second duration, a file written
				// 1800 s ago is returned, and one written 3600 s ago is not.
				if ((System.currentTimeMillis() - cacheFile.lastModified()) / 1000L < cacheItem.mCacheDuration) {
					object = cacheItem.mResponse;
				} 
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				try {
					if (ois != null) {
						ois.close();
					}
					if (fis != null) {
						fis.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Null means no file, an expired entry, or a failed read.
		return (String) object;
	}

	public static boolean updateRequestCache(String path, String response, int expire) {
		boolean succ = false;
		ObjectOutputStream oos = null;
		FileOutputStream fos = null;
		String fullPath = getCachePath() + path;

		// A null or empty response is not written, and the method returns false.
		if (!TextUtils.isEmpty(response)) {
			try {
				// Opening fails with an IOException if the cache directory does not exist yet; it
				// is caught, and the method returns false.
				fos = new FileOutputStream(fullPath);
				oos = new ObjectOutputStream(fos);
				RequestCacheManager$CacheItem cacheItem = RequestCacheManager$CacheItem.cacheItem(expire, response);
				oos.writeObject(cacheItem);
				succ = true;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (oos != null) {
						oos.close();
					}
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return succ;
	}
}
