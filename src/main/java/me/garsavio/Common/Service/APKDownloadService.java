/*
 * Downloads an update APK and shows its progress and completion as notifications. startDownload
 * compares the requested version with the stored one and then does one of three things: it reports
 * a kept file as done, it clears old files first, or it starts a DownloadTask thread. Messages
 * posted to handler are handled by DownloadHandler, which updates the progress notification, moves
 * the finished file into place and restarts failed downloads. Shared preferences under PREF_NAME
 * hold the last version, the file path and URL, and a JSON array of per-URL ETag and Last-Modified
 * values; onCreate loads them, so it must run before any method that reads prefs. While the static
 * downloading flag is true, startDownload starts nothing.
 */
package me.garsavio.Common.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.garsavio.G7Annotation.service.ServiceRoute;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;
import me.garsavio.GarsavioApp.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 断点续传下载APK的Service
 */
@ServiceRoute(url = "apk_download")
public class APKDownloadService extends Service {

    /* 服务是否被启动了*/
    static boolean downloading = false;

    /* 文件的总长度*/
    int totalLength = -1;

    /* 重试的次数*/
    int retryCount = 0;

    /* 重试前等待的秒数*/
    int retryDelay = 0;

    /* 主线程的handler*/
    Handler handler = new DownloadHandler(this);
    /**
     * Maps each download URL to its ETag and Last-Modified values; saveCacheEntries writes the
     * whole map to prefs under json, and onCreate rebuilds the map from there.
     */
    HashMap<String, CacheEntry> cacheEntries = new HashMap<>();

    /**
     * 保存Etag，用于下次向服务器请求
     */
    final void setEtag(final String newEtag, final String url) {
        // The entry for a URL is created on first use, so setEtag and setLastModified work in
        // either order; each call rewrites the entire stored JSON array, not just this URL.
        CacheEntry entry = cacheEntries.get(url);
        if (entry == null) {
            entry = new CacheEntry();
            cacheEntries.put(url, entry);
        }

        entry.etag = newEtag;
        saveCacheEntries();
    }

    final void setLastModified(final String date, final String url) {
        // Uses the same create-on-demand rule as setEtag; only lastModified is replaced, and any
        // ETag already stored for the URL stays.
        CacheEntry entry = cacheEntries.get(url);
        if (entry == null) {
            entry = new CacheEntry();
            cacheEntries.put(url, entry);
        }
        entry.lastModified = date;
        saveCacheEntries();
    }

    final void setFileUrl(String fileUrl) {
        // commit writes the value synchronously before returning, so getFileUrl sees it at once.
        prefs.edit().putString("fileUrl", fileUrl).commit();
    }

    /**
     * 获得SDcard下的存放apk的文件夹
     */
    private static String getDownloadDir() {
        // The folder sits under the external storage root and mkdirs runs on every call; the
        // trailing slash lets getApkPath append a file name directly.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        final String retval = path + "/.QDHealth/download/";
        new File(retval).mkdirs();
        return retval;
    }

    /**
     * 获得apk的绝对路径
     */
    static String getApkPath(String url) {
        // The file name is the URL's last path segment, with .apk added unless it already ends so:
        // a segment update becomes update.apk, while update.apk stays as it is.
        Uri u = Uri.parse(url);
        String lastPathSegment = u.getLastPathSegment();
        if (!lastPathSegment.endsWith(".apk")) {
            lastPathSegment += ".apk";
        }
        return getDownloadDir() + lastPathSegment;
    }

    /**
     * 获得临时文件路径
     */
    static String getTempApkPath(String url) {
        // Example: a final path ending in update.apk gives a temporary path ending in
        // update.apk.tmp, in the same download folder.
        return getApkPath(url) + ".tmp";
    }

    /**
     * Opened in onCreate; every accessor below reads or writes it, so none of them may run before
     * onCreate.
     */
    private SharedPreferences prefs;

    /**
     * 可以用于保存设置的pref名称
     */
    private static final String PREF_NAME = "apk_download_pref";

    /**
     * 存储Etag，和LastModified表
     */
    private void saveCacheEntries() {
        // Each map entry becomes an object with url, etag and last_modified keys, the same keys
        // onCreate reads back.
        JSONArray array = new JSONArray();
        for (Map.Entry<String, CacheEntry> e : cacheEntries.entrySet()) {
            String url = e.getKey();
            CacheEntry cacheEntry = e.getValue();
            JSONObject obj = new JSONObject();
            try {
                obj.put("url", url);
                obj.put("etag", cacheEntry.etag);
                obj.put("last_modified", cacheEntry.lastModified);
            } catch (JSONException e1) {
                // A failed put is only logged; the object, possibly partial, is still added to the
                // array.
                e1.printStackTrace();
            }
            array.put(obj);
        }

        String json = array.toString();
        // Replaces the previously stored array under the key json.
        prefs.edit().putString("json", json).commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Mode 0 opens the preferences file named by PREF_NAME as private to the app.
        prefs = getSharedPreferences(PREF_NAME, 0);

        // An absent key yields an empty array, so a first start loads no entries.
        String json = prefs.getString("json", "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String url;
                CacheEntry cacheEntry = new CacheEntry();
                url = obj.getString("url");
                cacheEntry.etag = obj.getString("etag");
                cacheEntry.lastModified = obj.getString("last_modified");
                cacheEntries.put(url, cacheEntry);
            }
        } catch (JSONException e) {
            // A parse error or a missing key stops loading at that element; entries read before it
            // stay in the map.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static flag so that a later service instance can start a download.
        downloading = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses binding.
        return null;
    }

    /**
     * 获得存放apk的下载地址
     *
     * @return String
     */
    final String getFilePath() {
        // Returns an empty string until setFilePath has stored a path, and again after
        // clearDownloads.
        return prefs.getString("file", "");
    }

    /* 通知*/
    private RemoteViews notificationView = null;

    /**
     * The last percentage shown; refreshes only ever move it forward.
     */
    private int progress = 0;

    /**
     * Time of the last notification refresh, which limits refreshes to about one per second.
     */
    private long lastNotifyTime;

    /**
     * Shared by the progress and completion notices; showDownloadedNotification replaces it with a
     * new object.
     */
    private Notification notification = null;

    /**
     * 更新下载进度和界面显示
     *
     * @param downloaded 已经下载到的字节数目
     */
    final void updateProgress(int downloaded) {
        /*
         * 如果是第一次调用，就初始化通知
         */
        if (notificationView == null) {
            // The first call builds and posts the notification at once, with no one-second
            // throttle.
            notification = new Notification();
            notification.icon = DrawableIds.notification;
            // NO_CLEAR and ONGOING_EVENT keep the user from dismissing the progress notice while
            // the download runs.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notification.when = System.currentTimeMillis();
            notification.tickerText = "安康助手正在下载更新";
            notificationView = new RemoteViews(getPackageName(), LayoutRes.downloading_notification_view);
            notificationView.setImageViewResource(ViewIds.image, DrawableIds.icon);
            // Float math keeps 100 * downloaded from overflowing int; with 512000 of 2048000 bytes
            // this gives (int) 25.0 = 25.
            progress = (int) (100.0f * downloaded / totalLength);
            notificationView.setTextViewText(ViewIds.title, "安康助手正在下载更新(" + progress + "%)");
            notificationView.setProgressBar(ViewIds.progress_bar, 100, progress, false);
            notification.contentView = notificationView;

            /* 点击通知的Intent*/
            Intent resultIntent = new Intent();
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = contentIntent;

            // The same notification id is used for every later refresh and for the completion
            // notice, so each one replaces the one before.
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            /* 将通知弹出*/
            nm.notify(561986, notification);
            lastNotifyTime = System.currentTimeMillis();
            /*
             * 如果已经初始化通知，就更新通知
             */
        } else {
            long time = System.currentTimeMillis();
            // Refreshes only when more than 1000 ms have passed and the integer percentage has
            // grown; a call within a second, or one still at 25% after 25% was shown, leaves the
            // notice untouched.
            if ((time - lastNotifyTime) > 1000) {
                int progress2 = (int) (100.0f * downloaded / totalLength);
                if (progress2 > progress) {
                    progress = progress2;
                    // The time is reset only when a refresh happens, so skipped calls do not push
                    // the next refresh further away.
                    lastNotifyTime = time;
                    notificationView.setProgressBar(ViewIds.progress_bar, 100, progress, false);
                    notificationView.setTextViewText(ViewIds.title, "安康助手正在下载更新(" + progress + "%)");
                    NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    nm.notify(561986, notification);
                }
            }
        }
    }

    /**
     * 开始执行下载
     */
    final void startDownload(final String newVersion) {
        /* 如果开始下载了*/
        if (downloading) {
            // Any call made while the flag is true ends here, and no thread is started.
            Message msg2 = handler.obtainMessage(DownloadHandler.ERROR_DOWNLOAD_ALREADY);
            handler.sendMessage(msg2);
            return;

            /* 如果还没开始下载*/
        } else {
            /* 比较版本是否相同*/
            String version = newVersion;
            // DownloadHandler's retries pass an empty version, so the branch taken then depends on
            // how compareVersions ranks an empty string against the stored version.
            String prevVersion = prefs.getString("version", "");
            int diff = AppInfo.compareVersions(version, prevVersion);
            if (diff == 0) { // 版本相同：
                // 如果文件已经存在，那么就可以直接使用。
                String filePath = getFilePath();
                File file = new File(filePath);
                // With a matching version, an existing final file is reported as done at once and
                // no thread starts; if the file is missing, control falls through to a new
                // download.
                if (file.exists()) {
                    Message msg2 = handler.obtainMessage(DownloadHandler.DOWNLOAD_DONE, filePath);
                    handler.sendMessage(msg2);
                    return;
                }
            } else if (diff > 0) { // 如果服务器端有更新，那么就先删除原来的下载文件:
                // A newer version removes the temp and final files, the stored path and URL, and
                // every cache entry before the new version is recorded.
                clearDownloads();
                prefs.edit().putString("version", version).commit();
            } else {
                // An older requested version takes the same path as an equal one: an existing file
                // is reused, otherwise a download starts.
                String filePath = getFilePath();
                File file = new File(filePath);
                if (file.exists()) {
                    Message msg2 = handler.obtainMessage(DownloadHandler.DOWNLOAD_DONE, filePath);
                    handler.sendMessage(msg2);
                    return;
                }
            }
        }

        /*开启下载线程*/
        Thread t = new Thread(new DownloadTask(this));
        // Reached only when no existing file was reported; the task receives this service
        // instance.
        t.start();
    }

    /**
     * @return 临时文件完整路径
     */
    final String getTempFilePath() {
        // Derived from the stored final path, so with no path stored it is just .tmp;
        // clearDownloads deletes the temp file by this name.
        return prefs.getString("file", "") + ".tmp";
    }

    /**
     * @return 下载的链接
     */
    final String getFileUrl() {
        // Empty until setFileUrl stores a URL; clearDownloads resets it to empty.
        return prefs.getString("fileUrl", "");
    }

    final void setFilePath(String fullPath) {
        // Committed at once so that getFilePath and getTempFilePath see the new path immediately.
        prefs.edit().putString("file", fullPath).commit();
    }

    final void showDownloadedNotification(String filePath) {
        notification = new Notification();
        notification.icon = DrawableIds.notification;
        // AUTO_CANCEL removes the notice when it is tapped; it reuses the progress notification's
        // id, so it replaces the progress notice.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.when = System.currentTimeMillis();
        notification.tickerText = "安康助手更新下载完成";
        notificationView = new RemoteViews(getPackageName(), LayoutRes.downloaded_notification_view);
        notification.contentView = notificationView;

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tapping opens the file with the APK MIME type, which the system routes to its package
        // installer; NEW_TASK is required to start an activity from a non-activity context.
        i.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i, 0);

        notification.contentIntent = contentIntent;
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(561986, notification);
    }

    /**
     * 删除已下载的文件并清空下载记录
     */
    public void clearDownloads() {
        // The temp file goes first, then the final file; each is deleted only if it exists.
        String filePath = getTempFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
        filePath = getFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
        // Resetting the path and URL, then emptying and saving the cache map, means the next
        // download has no ETag or Last-Modified for any URL.
        setFilePath("");
        setFileUrl("");
        cacheEntries.clear();
        saveCacheEntries();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the process was killed has no intent; the download resumes as a retry does.
        String newVer = intent == null ? "" : intent.getExtras().getString("ver");
        // Every start command reaches startDownload, which itself rejects the call while
        // downloading is true.
        startDownload(newVer);
        // START_STICKY makes the system recreate the service after its process is killed.
        return START_STICKY;
    }

}
