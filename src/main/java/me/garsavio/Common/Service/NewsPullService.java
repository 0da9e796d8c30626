/*
 * Polls for push alerts and shows news notifications. poll enqueues a PushAlertRequest whose
 * answer goes to a NewsPullListener. pullNews fetches one item with a NewsDetailRequest answered
 * to a MediaNewsListener, and showNewsNotification turns a MediaCenterNews into a notice that
 * opens the subclass's createIntent with the item's fields as extras. One lazily built
 * NetworkWorker carries every request and is stopped in onDestroy, and a failure count is kept
 * under failed in the class's own preferences.
 */
package me.garsavio.Common.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Locale;

import me.garsavio.Common.Activities.MediaCenter.TipChannelsListActivity;
import me.garsavio.Common.Data.MediaCenterNews;
import me.garsavio.Common.net.NetworkWorker;
import me.garsavio.Common.api.NewsDetailRequest;
import me.garsavio.Common.api.PushAlertRequest;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.G7Annotation.service.ServiceRoute;
import me.garsavio.resources.DrawableIds;

/**
 * 新闻推送服务基类<br/>
 */
@ServiceRoute(url = "news_pull")
public abstract class NewsPullService extends GarsavioPollingService {

    /**
     * Created by getApi on the first request and stopped in onDestroy; it stays null if no request
     * was ever made.
     */
    private NetworkWorker api = null;

    /**
     * 调用网络API，拉取新闻详细内容
     */
    private void pullNews(int newsId) {
        NewsDetailRequest request = new NewsDetailRequest(newsId, new MediaNewsListener(this));
        getApi().enqueue(request);
    }

    /** The accessor form NewsPostRunnable calls pullNews by. */
    static void pullNews(NewsPullService service, int newsId) {
        service.pullNews(newsId);
    }

    /** The accessor form MediaNewsListener calls showNewsNotification by. */
    static void showNewsNotification(NewsPullService service, MediaCenterNews news) {
        service.showNewsNotification(news);
    }

    final void showNotification(int siteId, String sender, String title) {
        // Opens the channel list and carries the same pull action that showNewsNotification sets.
        Intent intent = ActivityLauncher.buildIntent(this, TipChannelsListActivity.class);
        intent.setAction("me.garsavio.GarsavioApp.ActionFromPull");

        Notification notification = new Notification();
        notification.icon = DrawableIds.notification;
        // Lights, sound and vibration all use the system defaults, and AUTO_CANCEL drops the
        // notice once it is tapped.
        notification.defaults = Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notification.when = System.currentTimeMillis();

        // For sender A and title B, the ticker reads A: B.
        notification.tickerText = String.format("%s: %s", sender, title);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
        // its extras with this intent's.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(this, sender, title, contentIntent);

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Shares its id with showNewsNotification, so a new notice from either method replaces the
        // one shown.
        nm.notify(49837139, notification);
    }

    /**
     * 显示新闻的通知
     */
    private void showNewsNotification(MediaCenterNews news) {
        Intent intent = createIntent();
        // The extras carry the news id, digest, favor state, favor count, an empty g8 and the
        // doctor id for the activity from createIntent.
        intent.putExtra("z0", news.getNewsId());
        intent.putExtra("d2", news.getDigest());
        intent.putExtra("d3", news.isFavor());
        intent.putExtra("d5", news.getFavorNum());
        intent.putExtra("g8", "");
        intent.putExtra("f4", news.getDoctorId());
        intent.setAction("me.garsavio.GarsavioApp.ActionFromPull");

        Notification notification = new Notification();
        notification.icon = DrawableIds.notification;
        notification.defaults = Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.when = System.currentTimeMillis();
        // Locale.CHINA fixes the formatting locale; the ticker joins title and digest as title:
        // digest.
        notification.tickerText = String.format(Locale.CHINA, "%s: %s", news.getTitle(), news.getDigest());

        // FLAG_UPDATE_CURRENT rewrites the extras of a matching pending intent, so tapping the
        // notice opens the latest item's data.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(this, news.getTitle(), news.getDigest(), contentIntent);

        NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(49837139, notification);
    }

    /**
     * 设置失败的次数<br/>
     */
    final void setFailedCount(int count) {
        SharedPreferences preferences = getPrefs();
        // Stored under failed in the class-named preferences from getPrefs; getFailedCount reads
        // the same key and returns 0 when it is unset.
        preferences.edit().putInt("failed", count).commit();
    }

    private NetworkWorker getApi() {
        if (api == null) {
            api = new NetworkWorker(this);
        }
        return api;
    }

    final int getFailedCount() {
        SharedPreferences preferences = getPrefs();
        return preferences.getInt("failed", 0);
    }

    /**
     * 重写基类的poll，拉取推送提醒<br/>
     */
    @Override
    protected void poll() {
        // Each start command sends exactly one push-alert request through the shared worker.
        PushAlertRequest request = new PushAlertRequest(new NewsPullListener(this));
        getApi().enqueue(request);
    }

    /**
     * 返回点击新闻通知时启动的Intent，由子类实现 <br/>
     */
    protected abstract Intent createIntent();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (api != null) {
            // The worker is stopped only if getApi ever built it.
            api.stop();
        }
    }
}
