/*
 * Turns download messages into actions on APKDownloadService and runs on the looper of the thread
 * that built it. A finished file is renamed into place and announced, progress values refresh the
 * notification, and errors either stop the service or restart the download. Retries change the
 * service's retryCount, retryDelay and static downloading flag directly, so this handler and the
 * service share that state.
 */
package me.garsavio.Common.Service;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

/**
 * 处理下载任务的Handler
 */
class DownloadHandler extends Handler {

    /* 出错的标志位*/
    static final int ERROR_DOWNLOAD_ALREADY = 42802;
    /* 完成的标志*/
    static final int DOWNLOAD_DONE = 1074;
    /* 错误时候的消息*/
    static final int DOWNLOAD_ERROR = 1057;
    /* 创建文件失败提示*/
    static final int CREATE_DOWNLOAD_FILE_ERROR = 161;
    /* 连接失败*/
    static final int ERROR_DOWNLOAD_INTERNET = 162;
    /* 网络状态错误*/
    static final int ERROR_DOWNLOAD_STATUS = 163;
    /* 网络位置错误*/
    static final int ERROR_DOWNLOAD_LOCATION = 164;
    /* 下载中断错误*/
    static final int ERROR_DOWNLOAD_INTERRUPT = 165;
    /* 下载进度*/
    static final int START_NOTIFY = 2162;
    final APKDownloadService service;

    DownloadHandler(APKDownloadService service) {
        super();
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ERROR_DOWNLOAD_ALREADY) {
            Toast.makeText(service, ((Exception) msg.obj).toString(), Toast.LENGTH_SHORT).show();
            service.stopSelf();
        } else if (msg.what == DOWNLOAD_DONE) {
            // msg.obj holds the finished temp file's path; that file is renamed to the stored
            // final path if it exists, and the notice points at the final path either way.
            String tempFilePath = (String) msg.obj;
            File temp = new File(tempFilePath);
            File realFile = new File(service.getFilePath());
            if (temp.exists()) {
                temp.renameTo(realFile);
            }
            service.showDownloadedNotification(realFile.getAbsolutePath());
            service.stopSelf();
        } else if (msg.what == START_NOTIFY) {
            // msg.obj is the number of bytes downloaded so far, boxed as an Integer.
            service.updateProgress((Integer) msg.obj);

            /*
             * 错误处理
             */
        } else if (msg.what == DOWNLOAD_ERROR) {
            // An error code other than the five handled below leaves the message without effect.
            int errorCode = (Integer) msg.obj;

            /*
             * 对于文件、网络状态和链接的问题，最多重试5次
             */
            if (errorCode == CREATE_DOWNLOAD_FILE_ERROR
                    || errorCode == ERROR_DOWNLOAD_STATUS
                    || errorCode == ERROR_DOWNLOAD_LOCATION) {
                // Only these three errors are counted: failures one to five each restart the
                // download, and the sixth stops the service.
                service.retryCount++;
                if (service.retryCount > 5) {
                    service.stopSelf();
                } else {
                    // The delay stays at 10 for these errors; clearing downloading lets
                    // startDownload pass its guard, and the empty version string is what every
                    // retry sends.
                    service.retryDelay = 10;
                    APKDownloadService.downloading = false;
                    service.startDownload("");
                }

            /*
             * 对于连接失败和中断的问题，逐渐加长等待时间后重试
             */
            } else if (errorCode == ERROR_DOWNLOAD_INTERRUPT
                    || errorCode == ERROR_DOWNLOAD_INTERNET) {
                // These errors have no retry limit: the delay doubles from 10 to 20, 40 and 80,
                // then 160 is cut to 100, and it stays at 100 from then on.
                if (service.retryDelay == 0) {
                    service.retryDelay = 10;
                } else {
                    service.retryDelay = service.retryDelay * 2;
                }

                if (service.retryDelay > 100) {
                    service.retryDelay = 100;
                }
                // As above, the flag must be cleared first or startDownload would reject the
                // restart.
                APKDownloadService.downloading = false;
                service.startDownload("");
            }
        }
    }
}
