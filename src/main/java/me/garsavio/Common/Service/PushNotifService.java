/*
 * Polls for new reply pushes for the logged-in account. Each start reads the login name, then the
 * base class calls poll, which starts a PushFetchTask that reports to one PushListener kept for
 * the service's lifetime. Subclasses supply createIntent.
 */
package me.garsavio.Common.Service;

import android.content.Intent;
import android.text.TextUtils;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.PushNotification.PushCallback;
import me.garsavio.Common.PushNotification.PushFetchTask;
import me.garsavio.G7Annotation.service.ServiceRoute;

/**
 * 新回复推送服务基类<br/>
 */
@ServiceRoute(url = "replies_push")
public abstract class PushNotifService extends GarsavioPollingService {

    /**
     * Built once per service instance and reused by every fetch task.
     */
    private PushCallback listener = new PushListener(this);

    /**
     * 登录帐号
     */
    protected String userName;

    /**
     * 重写基类的poll，已登录时拉取推送<br/>
     */
    @Override
    protected void poll() {
        // With no login name, poll does nothing and, unlike RepliesPullService, schedules no
        // retry.
        if (!TextUtils.isEmpty(userName)) {
            PushFetchTask task = new PushFetchTask(userName, listener);
            task.start(5000);
        }
    }

    protected abstract Intent createIntent();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // the login name is AccountManager's, read before super's poll() uses it
        userName = AccountManager.getInstance(this).getName();
        super.onStartCommand(intent, flags, startId);

        return START_STICKY;
    }
}
