/*
 * Pairs a file URI with an upload type code: 67 for image, 119 for audio.
 */
package me.garsavio.Common.net;

import android.net.Uri;

public class UploadTask {
    public Uri uri;
    public int type;

    public UploadTask(Uri uri, int type) {
        this.uri = uri;
        this.type = type;
    }
}
