/*
 * Serializable record that RequestCacheManager writes to disk: the response text and how many
 * seconds it stays valid.
 */
package me.garsavio.Common.Data;

import java.io.Serializable;

public class RequestCacheManager$CacheItem implements Serializable {
	/**
	 * A fixed id lets files written by earlier builds still deserialize; a change in the id or the
	 * fields makes reads fail, and getRequestCache treats that as a miss.
	 */
	private static final long serialVersionUID = 8080497660535451452L;
	public int mCacheDuration;
	public String mResponse;
	
	public static RequestCacheManager$CacheItem cacheItem(int cacheDuration, String response) {
		RequestCacheManager$CacheItem item = new RequestCacheManager$CacheItem();
		item.mCacheDuration = cacheDuration;
		item.mResponse = response;
		return item;
	}
}
