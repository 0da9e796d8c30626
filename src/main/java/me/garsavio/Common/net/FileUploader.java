/*
 * Uploads images and audio to the API server's upload endpoint as multipart POSTs that carry the
 * account cookie. Both upload methods build the entity and hand it to parseUploadResponse. That
 * method sends it through execute, which turns any non-200 status into DownloadException, and
 * reads the "file" field of the JSON reply as the server path. uploadImage wraps the path and the
 * scaled size in an UploadResult and turns every failure after scaling into null. uploadMedia
 * returns the path alone and lets send errors propagate. The upload URL is fixed when the object
 * is built.
 */
package me.garsavio.Common.net;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.util.BitmapUtils;
import me.garsavio.Common.util.TextRange;

public class FileUploader {
	private HttpClient client = HttpHelper.createClient(false, false);
	/**
	 * Read at construction, so the host index at that moment decides the server for this uploader.
	 */
	private String uploadUrl = ApiConfig.getApiHost() + "/files/upload/";

	private String parseUploadResponse(HttpPost httpReq) throws IOException, DownloadException {
        String filePath = null;
		// Called outside the try, so a network IOException or a DownloadException reaches the
		// caller; only reading and JSON failures are caught and give null.
		HttpResponse httpResponse = execute(httpReq);
		try {
			InputStream in = httpResponse.getEntity().getContent();

			StringBuilder result = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			String line = reader.readLine();
			while (line != null) {
				result.append(line);
				line = reader.readLine();
			}

            JSONObject res = new JSONObject(result.toString());
            // A reply without a "file" string throws inside the try and so yields null.
            filePath = res.getString("file");
		} catch (Throwable th) {
			th.printStackTrace();
		}

        return filePath;
	}

	private HttpResponse execute(HttpUriRequest request) throws IOException, DownloadException {
		HttpResponse httpResponse = HttpHelper.execute(client, request);
		int res = httpResponse.getStatusLine().getStatusCode();
		if (res != 200) {
			// Drains the body before throwing so the connection is released.
			httpResponse.getEntity().consumeContent();
			throw new DownloadException(res);
		}

		return httpResponse;
	}

	// task types: 67 = image, 119 = audio
	public UploadResult uploadImage(UploadTask task) throws IOException {
        assert(task.type == 67): "Taks Type: " + task.type;
        UploadResult result = null;
        // Any other type returns null when assertions are off.
        if (task.type == 67) {
            result = new UploadResult();
            HttpHelper.setTimeout(client, 90000);
            // Scales to fit 768 by 1024; the returned range holds the scaled file path in text and
            // its width and height in start and end.
            TextRange filePath = BitmapUtils.scaleToRange(task.uri.toString(), 768, 1024);
            if (filePath == null) {
                throw new IOException();
            }

            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            FileBody body = new FileBody(new File(filePath.text), "image/jpeg");
            entity.addPart("file", body);
            StringBody textParam = new StringBody("image");
            entity.addPart("type", textParam);

            result.source = task.uri.toString();
            result.width = filePath.start;
            result.height = filePath.end;

            HttpPost httpPost = new HttpPost(uploadUrl);
            httpPost.setHeader("Cookie", AccountManager.getInstance(null).getCookie());
            httpPost.setEntity(entity);
            try {
                String serverPath = parseUploadResponse(httpPost);
                if (serverPath != null) {
                    result.serverFile = serverPath;
                } else {
                    result = null;
                }

            } catch (Throwable th) {
                th.printStackTrace();
                result = null;
            }
        }

        return result;
	}

    public String uploadMedia(UploadTask task) throws IOException, DownloadException {
		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

        FileBody body = null;
        String filePath = null;
        // Only types 67 and 119 add parts; any other type posts an entity with no parts.
        if (task.type == 67) {
            filePath = BitmapUtils.scaleToFile(task.uri.toString(), 768, 1024);
            if (filePath == null) {
                throw new IOException();
            }

            body = new FileBody(new File(filePath), "image/jpeg");
            entity.addPart("file", body);
            StringBody type = new StringBody("image");
            entity.addPart("type", type);
        } else if (task.type == 119) {
            File file = new File(task.uri.toString());
            body = new FileBody(file, "audio/3gp");
            entity.addPart("file", body);
            StringBody type = new StringBody("audio");
            entity.addPart("type", type);
        }

		// Sets the client's timeout to 90 seconds; the value stays set for every later request
		// from this uploader.
		HttpHelper.setTimeout(client, 90000);
		HttpPost httpPost = new HttpPost(uploadUrl);
		// authorize
		httpPost.setHeader("Cookie", AccountManager.getInstance(null).getCookie());
		httpPost.setEntity(entity);
		return parseUploadResponse(httpPost);
	}
}
