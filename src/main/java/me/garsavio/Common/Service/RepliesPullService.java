/*
 * Polls for new answers to the logged-in user's questions. When nobody is logged in, poll
 * schedules another try in 60 seconds; otherwise it enqueues a ProblemRepliesRequest built from
 * the user name and the stored reply timestamp, with a RepliesPullListener. notifyReplies posts a
 * notice through the static showNotification, which opens the subclass's createIntent. A lazily
 * built NetworkWorker carries requests and is stopped in onDestroy, and a failure count lives
 * under failed in the class's preferences.
 */
package me.garsavio.Common.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Locale;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.cache.ReplyRecord;
import me.garsavio.Common.net.NetworkWorker;
import me.garsavio.Common.api.ProblemRepliesRequest;
import me.garsavio.G7Annotation.service.ServiceRoute;
import me.garsavio.resources.DrawableIds;

/**
 * 新回复拉取服务基类<br/>
 */
@ServiceRoute(url = "replies_pull")
public abstract class RepliesPullService extends GarsavioPollingService {

    private NetworkWorker api = null;

    /**
     * Writes the same failed key that getFailedCount reads; the class-named preferences keep it
     * apart from other pollers.
     */
    private void saveFailedCount(int count) {
        SharedPreferences preferences = getPrefs();
        preferences.edit().putInt("failed", count).commit();
    }

    /** The accessor form RepliesPullListener calls saveFailedCount by. */
    static void saveFailedCount(RepliesPullService service, int count) {
        service.saveFailedCount(count);
    }

    public static void showNotification(
            Context context,
            int siteId, int senderId, String title,
            Intent origIntent) {


        Notification notification = new Notification();
        notification.icon = DrawableIds.notification;
        notification.defaults = Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notification.when = System.currentTimeMillis();

        String prefix = "您在安康助手中提问的%d个问题有新回复";
        // senderId is formatted into the %d slot of the body line, so 3 gives a line counting
        // three questions with new replies.
        String sender = String.format(Locale.getDefault(), prefix, senderId);
        // The ticker shows only the title; the counted line appears as the content text under it.
        notification.tickerText = title;

        // 每次setFlags都会覆盖之前的设置
        origIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        origIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        origIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        origIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        origIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        final int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 with FLAG_UPDATE_CURRENT rewrites the extras of a matching pending
        // intent, so the latest origIntent wins.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, origIntent, flag);
        notification.setLatestEventInfo(context, title, sender, contentIntent);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses a different id from the news notices, so a replies notice and a news notice can be
        // shown together.
        nm.notify(49838139, notification);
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
     * 显示有新回复的通知
     */
    public void notifyReplies(int siteId, int senderId) {
        String title = "您的提问已被回复";
        // createIntent is called anew for each notice, and the title text is fixed.
        showNotification(this, siteId, senderId, title, createIntent());
    }

    /**
     * 重写基类的poll，已登录时拉取新回复，否则60秒后再试<br/>
     */
    @Override
    protected void poll() {
        AccountManager mgr = AccountManager.getInstance(getApplicationContext());
        String username = mgr.getName();
        if (TextUtils.isEmpty(username)) {
            // With no account, it polls again after 60 seconds plus jitter, unless an alarm is
            // already pending.
            scheduleAlarm(60);
        } else {
            // The timestamp kept by ReplyRecord is sent together with the user name.
            String timestamp = ReplyRecord.getInstance(this).getTimeStamp();
            ProblemRepliesRequest req = new ProblemRepliesRequest(username, timestamp, new RepliesPullListener(this));
            getApi().enqueue(req);
        }
    }

    /**
     * 返回点击通知时启动的Intent，由子类实现 <br/>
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
