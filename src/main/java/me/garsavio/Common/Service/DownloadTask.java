/*
 * Downloads an APK on a worker thread, starting from a server URL built by ApiConfig and following
 * at most 20 redirects. When the final URL matches the one the service last recorded, it resumes
 * the partial temp file with a Range request; otherwise it writes the body from the start. It
 * reads and writes shared state on APKDownloadService: retryDelay, totalLength, the per-URL
 * cacheEntries validators, and the recorded file path and URL. Progress, completion and errors
 * reach the rest of the app only as messages posted to the service's handler, and each exit from
 * the loop posts DOWNLOAD_DONE or DOWNLOAD_ERROR first.
 */
package me.garsavio.Common.Service;

import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.garsavio.GarsavioApp.DebugLog;
import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.net.HttpHelper;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * 下载文件的类
 */
class DownloadTask implements Runnable {

    /**
     * Keeps the owning service, whose handler, retry delay, cache entries and length fields run()
     * reads and updates.
     */
    DownloadTask(APKDownloadService service) {
        this.service = service;
    }

    final APKDownloadService service;

    @Override
    public void run() {

        // Sent before any delay, so the handler gets a zero-progress START_NOTIFY even while the
        // task is still waiting.
        service.handler.sendMessage(service.handler.obtainMessage(DownloadHandler.START_NOTIFY, 0));

        // loop counts followed redirects; start is the number of bytes already on disk when
        // resuming, and it is added to every progress value.
        int loop = 0;
        int start = 0;

        /*
         * 如果需要延时时间不为0，就先等待再开始下载文件
         */
        if (service.retryDelay > 0) {
            try {
                // retryDelay is in seconds, so 5 sleeps 5000 ms; an interrupt only ends the wait
                // early and the download still goes ahead.
                Thread.sleep(service.retryDelay * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        HttpClient client = HttpHelper.createClient(false, false);
        // 30000 ms, that is 30 seconds.
        HttpHelper.setTimeout(client, 30000);

        String url = ApiConfig.toServer("https://downloads.example/download/app/latest/");

        // Each pass sends one GET. A 3xx response replaces url and loops again; every other
        // outcome returns from run().
        while (true) {
            HttpGet get = new HttpGet(url);

            /*
             * 如果上一次下载的文件没有完成，那么就断点下载，并将start初始化为已经下载的文件的大小
             */
            if (url.equals(service.getFileUrl())) {
                // Resumes only when url equals the URL saved by setFileUrl on an earlier 2xx; for
                // example, 4096 bytes on disk give "bytes=4096-" and start = 4096.
                File file = new File(service.getTempFilePath());
                get.setHeader("Range", "bytes=" + file.length() + "-");
                start = (int) file.length();
            }

            /*
             * 设定cacheEntry
             */
            CacheEntry cacheEntry = service.cacheEntries.get(url);
            // When both validators are cached, the Last-Modified value ends up in If-Range,
            // because the second setHeader replaces the ETag set just before it.
            if (cacheEntry != null) {
                String etag = null;
                String lastModified = null;
                etag = cacheEntry.etag;
                lastModified = cacheEntry.lastModified;
                if (!TextUtils.isEmpty(etag)) {
                    get.setHeader("If-Range", etag);
                }
                if (!TextUtils.isEmpty(lastModified)) {
                    get.setHeader("If-Range", lastModified);
                }
            }

            HttpResponse resp;
            try {
                /*
                 * 先清掉所有已经过期的连接，然后再执行
                 */
                client.getConnectionManager().closeExpiredConnections();
                // Expired pooled connections are closed before every request, including each
                // redirect hop.
                resp = client.execute(get);

                /*
                 * 连接失败就发送msg
                 */
            } catch (IOException e) {
                DebugLog.log("ExecutionError: " + e.toString());
                Message msg = service.handler.obtainMessage(DownloadHandler.DOWNLOAD_ERROR, DownloadHandler.ERROR_DOWNLOAD_INTERNET);
                service.handler.sendMessage(msg);
                // The request is aborted before returning with the network error.
                get.abort();
                return;
            }

            StatusLine sl = resp.getStatusLine();
            int statuscode = sl.getStatusCode();
            // Only 2xx and 3xx continue; anything below 200 or from 400 up goes to the
            // status-error branch.
            if (statuscode >= 200 && statuscode < 400) {

                /*
                 * 3xx的时候就跳转，此时url就被更新了
                 */
                if (statuscode >= 300 && statuscode < 400) {

                    /*
                     * etag, LastModified和Location字段
                     */
                    Header[] headers = resp.getHeaders("ETag");
                    // Validators from redirect responses are also stored, keyed by the URL that
                    // was redirected.
                    if (headers.length > 0) {
                        service.setEtag(headers[0].getValue(), url);
                    }

                    headers = resp.getHeaders("Last-Modified");
                    if (headers.length > 0) {
                        service.setLastModified(headers[0].getValue(), url);
                    }

                    headers = resp.getHeaders("Location");
                    if (headers.length == 0) {
                        Message msg = service.handler.obtainMessage(DownloadHandler.DOWNLOAD_ERROR, DownloadHandler.ERROR_DOWNLOAD_LOCATION);
                        service.handler.sendMessage(msg);
                        return;
                    }

                    /*
                     * 如果已经跳转超过20次，那么认为已经错误
                     */
                    loop++;
                    // loop is checked after the increment, so the 21st redirect fails and at most
                    // 20 are followed.
                    if (loop > 20) {
                        Message msg = service.handler.obtainMessage(DownloadHandler.DOWNLOAD_ERROR, DownloadHandler.ERROR_DOWNLOAD_LOCATION);
                        service.handler.sendMessage(msg);
                        return;
                    }
                    // Only the first Location header is used as the next URL.
                    url = headers[0].getValue();

                } else {
                    /*
                     * etag, LastModified和Range字段
                     */
                    Header[] header = resp.getHeaders("ETag");
                    if (header.length > 0) {
                        service.setEtag(header[0].getValue(), url);
                    }

                    header = resp.getHeaders("Last-Modified");
                    if (header.length > 0) {
                        service.setLastModified(header[0].getValue(), url);
                    }

                    /* 连接成功，清除重试的延时*/
                    service.retryDelay = 0;

                    // For 206 the total size comes from Content-Range; otherwise it comes from
                    // Content-Length. When the header is missing, totalLength keeps its earlier
                    // value.
                    if (statuscode == 206) {
                        header = resp.getHeaders("Content-Range");
                    } else {
                        header = resp.getHeaders("Content-Length");
                    }

                    if (header.length > 0) {
                        try {

                            /*
                             * 如果是断点续传的话，那么就取出后面 "/"的部分，作为总的长度
                             */
                            if (statuscode == 206) {
                                String value = header[0].getValue();
                                // For "bytes 4096-9999/10000", the text after "/" gives a total of
                                // 10000. With no slash, or a non-numeric total such as "*",
                                // totalLength becomes -1.
                                int index = value.indexOf("/");
                                if (index == -1) {
                                    service.totalLength = -1;
                                } else {
                                    service.totalLength = Integer.parseInt(value.substring(index + 1));
                                }

                                /*
                                 * 获得内容的长度
                                 */
                            } else {
                                service.totalLength = Integer.parseInt(header[0].getValue());
                            }
                        } catch (NumberFormatException e) {
                            service.totalLength = -1;
                        }
                    }

                    /* 获得TempApkPath*/
                    String tempApkPath = APKDownloadService.getTempApkPath(url);

                    /*
                     * 删除旧的临时文件
                     */
                    String fileName = service.getTempFilePath();
                    // Removes an earlier temp file stored under a different path, so a partial
                    // file for another URL does not stay on disk.
                    if (!TextUtils.isEmpty(fileName) && !fileName.equals(tempApkPath)) {
                        File f = new File(fileName);
                        f.delete();
                    }

                    // Path and URL are recorded before writing, which lets a later run resume this
                    // file if the transfer breaks.
                    service.setFilePath(APKDownloadService.getApkPath(url));
                    service.setFileUrl(url);

                    /*
                     * 如果没有发生异常
                     */
                    boolean ioError = true;

                    /*
                     *  创建文件输出流，状态码206的时候就是append。
                     *  创建失败时通知Handler发生错误
                     */
                    FileOutputStream out = null;
                    try {
                        if (statuscode == 206) {
                            // A 206 response appends to the existing partial file; any other 2xx
                            // response truncates it. If opening fails, out stays null and the body
                            // is still read and counted but not written.
                            out = new FileOutputStream(tempApkPath, true);
                        } else {
                            out = new FileOutputStream(tempApkPath, false);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        service.handler.sendEmptyMessage(DownloadHandler.CREATE_DOWNLOAD_FILE_ERROR);
                    }

                    /*
                     * 通知开始显示进度
                     */
                    Message msg1 = service.handler.obtainMessage(DownloadHandler.START_NOTIFY, 0);
                    service.handler.sendMessage(msg1);

                    /*
                     * 读取用的缓冲区
                     */
                    byte[] buffer = new byte[10240];

                    /*
                     * 已经读取的字节数
                     */
                    int readed = 0;
                    try {
                        InputStream istream = resp.getEntity().getContent();

                        while (true) {
                            int count = istream.read(buffer);
                            if (count < 0) {
                                break;
                            }

                            readed += count;
                            if (out != null) {
                                out.write(buffer, 0, count);
                            }

                            // Progress counts bytes on disk plus bytes read in this run; after
                            // resuming at 4096, the first full buffer reports 4096 + 10240 =
                            // 14336.
                            Message msg2 = service.handler.obtainMessage(DownloadHandler.START_NOTIFY, start + readed);
                            service.handler.sendMessage(msg2);

                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        ioError = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        ioError = false;
                    } finally {
                        if (out != null) {
                            try {
                                // Closed in finally, so the stream is released whether the read
                                // loop ends normally or by an exception.
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    boolean ok = ioError;
                    File file = null;
                    if (ok) {
                        file = new File(tempApkPath);
                        // Success needs the temp file length to equal a positive totalLength.
                        // After a resume the file includes the earlier bytes, which matches the
                        // total taken after the "/". An unknown length of -1 always counts as
                        // failed.
                        if (file.length() != service.totalLength || service.totalLength <= 0) {
                            ok = false;
                        }
                    }

                    if (ok) {
                        Message msg3 = service.handler.obtainMessage(DownloadHandler.DOWNLOAD_DONE, tempApkPath);
                        service.handler.sendMessage(msg3);
                    } else {
                        // An incomplete or size-mismatched download is reported as an
                        // interruption, and the partial file stays in place.
                        Message msg4 = service.handler.obtainMessage(DownloadHandler.DOWNLOAD_ERROR, DownloadHandler.ERROR_DOWNLOAD_INTERRUPT);
                        service.handler.sendMessage(msg4);
                    }
                    return;
                }

                /*
                 * 状态码错误的时候就要终止。
                 */
            } else {
                // Status codes outside 200–399 are logged, reported as a status error, and end the
                // task without retrying.
                DebugLog.log("StatusCode: " + sl.getStatusCode());
                Message msg = service.handler.obtainMessage(DownloadHandler.DOWNLOAD_ERROR, DownloadHandler.ERROR_DOWNLOAD_STATUS);
                service.handler.sendMessage(msg);
                return;
            }
        }
    }
}
