/*
 * Fetches images into Bitmaps and other files to disk through one HttpClient per instance.
 * downloadBitmap resolves a relative image path against the image host and reads the whole body in
 * 4 KB chunks. It adjusts the bytes when the request has caching on, decodes the result and
 * returns null on any failure. downloadFile appends the path to the API host and streams the body
 * into the given file. Both go through execute, which throws HttpStatusException for any status
 * other than 200.
 */
package me.garsavio.Common.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.ByteArrayBuffer;

import me.garsavio.Common.image.ImageRequest;
import me.garsavio.Common.util.StoragePaths;

public class ImageDownloader {
	private HttpClient client = HttpHelper.createClient(false, false);

	private HttpResponse execute(HttpUriRequest request) throws IOException, HttpStatusException {
		HttpResponse httpResponse = HttpHelper.execute(client, request);
		int res = httpResponse.getStatusLine().getStatusCode();
		if (res != 200) {
			httpResponse.getEntity().consumeContent();
			throw new HttpStatusException(res);
		}

		return httpResponse;
	}

	public Bitmap downloadBitmap(ImageRequest request) throws IOException {
		Bitmap bitmap = null;
        StringBuilder url = new StringBuilder();
        String tmp = request.getUrl();
        if (tmp.startsWith("http://")) {
            url.append(tmp);
        } else {
            url.append(ApiConfig.getImageHost());
            // With caching on, "/media/images/a.jpg" becomes host + "/media/crypt_images/a.jpg"; a
            // bare "images/a.jpg" becomes host + "/media/images/a.jpg"; other paths are appended
            // unchanged.
            if (tmp.startsWith(ApiConfig.getMediaPath("images/")) && request.isCacheEnabled()) {
                url.append(ApiConfig.getMediaPath("crypt_images/"))
                        .append(tmp.substring(ApiConfig.getMediaPath("images/").length()));
            } else if (request.getUrl().startsWith("images/")) {
                url.append("/media/").append(tmp);
            } else {
                url.append(tmp);
            }
        }

		HttpHelper.setTimeout(client, 90000);
		final HttpGet get = new HttpGet(url.toString());

        HttpResponse httpResponse = null;
		InputStream in = null;
		try {
			httpResponse = execute(get);

            byte[] tmpBuff = new byte[4096];
            ByteArrayBuffer buffer = new ByteArrayBuffer(tmpBuff.length);

			int c = 0;
            in = httpResponse.getEntity().getContent();
			while ((c = in.read(tmpBuff)) > 0) {
				// crypt_images data has every byte shifted by one
				if (request.isCacheEnabled()) {
					for (int i = 0; i < c; i++) {
						tmpBuff[i] = (byte) (((int) tmpBuff[i] + 1) & 0xff);
					}
				}
				buffer.append(tmpBuff, 0, c);
                try {
                    // Pauses 10 ms per chunk; an interrupt is swallowed and reading goes on.
                    Thread.sleep(10);
                } catch (Exception ex) {
                }
			}

            tmpBuff = buffer.toByteArray();
			// decodeByteArray gives null for data it cannot decode, which the caller sees like a
			// failed download.
			bitmap = BitmapFactory.decodeByteArray(tmpBuff, 0, tmpBuff.length);
		} catch (Throwable th) {
			th.printStackTrace();
		} finally {
			// Null when execute threw, and execute has already consumed the body in that case.
			if (httpResponse != null) {
				httpResponse.getEntity().consumeContent();
			}
		}

		return bitmap;
	}

	// The call form used by callers.
	public void downloadToFile(String url, String filePath) throws IOException, HttpStatusException {
		downloadFile(url, filePath);
	}

	public void downloadFile(String url, String filePath) throws IOException, HttpStatusException {
		String name = ApiConfig.getApiHost() + url;
        String folder = StoragePaths.getAudioDir();
		// Creates the audio folder, while the output goes to filePath as given.
		new File(folder).mkdirs();

		HttpHelper.setTimeout(client, 90000);
		final HttpGet get = new HttpGet(name);
		// A non-200 status throws here, before any file is created.
		HttpResponse httpResponse = execute(get);

		OutputStream output = null;
		InputStream in = null;
        File outputFile = null;
		try {
            outputFile = new File(filePath);
			output = new FileOutputStream(outputFile);
			byte[] buff = new byte[4096];
            int read = 0;

			in = httpResponse.getEntity().getContent();
			while ((read = in.read(buff)) > 0) {
                output.write(buff, 0, read);
                try {
                    Thread.sleep(10);
                } catch (Exception ex) {
                }
			}
		} catch (Throwable th) {
			// Copy errors are logged and not rethrown: the partial file is closed and deleted, and
			// the method still returns normally.
			th.printStackTrace();
            if (output != null) {
                output.close();
                // Set to null so the finally block does not close it a second time.
                output = null;
            }

            if (outputFile != null) {
                outputFile.delete();
            }
		} finally {
            if (output != null) {
                output.close();
            }
		}
	}
}
