/*
 * Holds one URL's ETag and Last-Modified strings, both empty until set.
 */
package me.garsavio.Common.Service;

/**
 * 下载链接对应的ETag和Last-Modified
 */
class CacheEntry {
    public String etag;
    public String lastModified;

    public CacheEntry() {
        etag = "";
        lastModified = "";
    }
}
