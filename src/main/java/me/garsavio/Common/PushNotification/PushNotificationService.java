/*
 * Runs a background service that keeps a chain of push fetches going for the user name stored in
 * the autologin preferences. When a name is present, onCreate and onStartCommand only mark push as
 * running and schedule the watchdog 5 seconds out. The watchdog finds no fetch thread and calls
 * restartPush, so the first request goes out about 10 seconds after start. Each later fetch is
 * started by the result handler through startPush, and the watchdog restarts the chain if the
 * thread it tracks has died.
 */
package me.garsavio.Common.PushNotification;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.List;

import me.garsavio.Common.account.AccountManager;

// 推送服务类

@Deprecated
public class PushNotificationService extends Service {
	private SharedPreferences loginPrefs;
	private PushCallback pushCallback;
	private String userName;
	private boolean pushRunning;
	/**
	 * Static, so checks made from any context serialize on the same monitor.
	 */
	private static Object runningLock = new Object();
	
	Handler handler = null;
	Thread pushThread = null;
	Runnable watchdogTask = null;
	
	private SharedPreferences getLoginPrefs() {
		if (this.loginPrefs == null) {
			// Mode 0 is Context.MODE_PRIVATE; the preferences object is cached after the first
			// lookup.
			this.loginPrefs = getSharedPreferences("autologin", 0);
		}
		return this.loginPrefs;
	}
	
	// 启动一个推送任务
	void startPush(int delay_ms) {
		// An empty name starts nothing, which ends the fetch chain until a later call sees a name.
		if (!TextUtils.isEmpty(userName)) {
				PushLogger.getInstance().log("push start for " + userName);
				// Replaces pushThread with the new thread, so the watchdog only checks the most
				// recent fetch.
				pushThread = new PushFetchTask(userName, pushCallback).start(delay_ms);
		}
	}
	
	public static void startServiceIfNeeded(Context context) {
		// Skips the start when a matching service is already listed or when AccountManager reports
		// isActiveToday as false.
		if (!isServiceRunning(context) && AccountManager.getInstance(context).isActiveToday())
			context.startService(new Intent(context, PushNotificationService.class));
	}
	
	// 重启推送任务
	final void restartPush() {
		startPush(5000);
	}

	public static boolean isServiceRunning(Context context) {
		synchronized (runningLock) {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningServiceInfo> processes;
			boolean isrunning = false;
			// Only the first 100 running services returned are scanned, and a match is made by
			// fully qualified class name.
			processes = am.getRunningServices(100);
			if (processes.size() > 0) {
				for (int i = 0; i < processes.size(); ++i) {
					if (processes.get(i).service.getClassName().equals(
							PushNotificationService.class.getName())) {
						isrunning = true;
						break;
					}
				}
				PushLogger.getInstance().log("push service isrunning: " + isrunning);
			}
			return isrunning;
		}
	}
	
	public PushNotificationService() {
		this.pushRunning = false;
		this.pushCallback = new PushResultHandler(this);
		// Created in the constructor, so it binds to the main looper on which the system builds
		// services; watchdog posts run there.
		this.handler = new Handler();
		this.watchdogTask = new PushWatchdog(this);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Replaces the default handler for every thread in the process, not just the push threads.
		Thread.setDefaultUncaughtExceptionHandler(new PushCrashHandler(this));
		PushLogger.getInstance().log("on create");		
		userName = getLoginPrefs().getString("name", "");
		if (!TextUtils.isEmpty(userName)) {
			handler.postDelayed(watchdogTask, 5000);
			PushLogger.getInstance().log("start push in onCreate");
			// Setting this here keeps the following onStartCommand from scheduling a second
			// watchdog.
			pushRunning = true;
		} else {
			pushRunning = false;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (pushRunning) {
			PushLogger.getInstance().log("destroy and restart service");
			// When push was active, one more fetch thread is started with a 5 second delay as the
			// service goes away.
			restartPush();
		} else {
			PushLogger.getInstance().log("destroy and don't restart service");				
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// We want this service to continue running until it is explicitly
		// stopped, so return sticky.
		PushLogger.getInstance().log("on start command");
		// The name is read again on each start, so a login made after creation is picked up.
		userName = getLoginPrefs().getString("name", "");
		if (!pushRunning) {
			if (!TextUtils.isEmpty(userName)) {
				pushRunning = true;
				PushLogger.getInstance().log("start push in onStartCommand");
				handler.postDelayed(watchdogTask, 5000);
			} else {
				PushLogger.getInstance().log("stop self");
				pushRunning = false;
				stopSelf();
			}
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}
}
