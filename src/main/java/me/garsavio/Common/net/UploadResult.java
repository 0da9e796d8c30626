/*
 * Holds the server path, local source and pixel size of one uploaded image.
 */
package me.garsavio.Common.net;

public class UploadResult {
    public String serverFile;
    public String source;
    public int width;
    public int height;
}
