/*
 * Singleton holding push and related switches in memory, read once at construction from AppPrefs
 * and the autologin SharedPreferences file. Each setter updates its field and writes it back to
 * the same store it was read from, so getters return the stored value without rereading.
 * syncFromServer queues a request whose callback calls the three push setters.
 */
package me.garsavio.Common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.NetworkWorker;
import me.garsavio.Common.api.PushSettingsRequest;
import me.garsavio.Common.util.AppPrefs;

// 推送选项缓存
public class PushSettings {
	private Context context;

	private String userId;
	private String userToken;

	private boolean remindEnabled;
	private boolean downloadEnabled;
	// 是否接收医师端推送
	private boolean docPushEnabled;
	// 是否接收普通新闻推送
	private boolean newsPushEnabled;
	// 是否接收短新闻推送
	private boolean shortNewsPushEnabled;
	// 是否第一次安装
	private boolean firstInstalled;

	/**
	 * The first ctx passed to getInstance is kept for the life of the process.
	 */
	private static PushSettings instance;
	private SharedPreferences prefs;

	/**
	 * Worker created lazily from the application context and shared by all instances.
	 */
	private static NetworkWorker scheduler = null;
	private NetworkWorker getScheduler() {
		if (scheduler == null) {
			scheduler = new NetworkWorker(context.getApplicationContext());
		}
		return scheduler;
	}

	private PushSettings(final Context ctx) {
		userId = "";
		userToken = "";
		firstInstalled = false;
		remindEnabled = false;
		downloadEnabled = false;
		docPushEnabled = false;
		newsPushEnabled = false;
		shortNewsPushEnabled = false;

		context = ctx;
		// The three push flags and firstInstalled default to true when nothing is stored,
		// replacing the false values set above.
		prefs = ctx.getSharedPreferences("autologin", Context.MODE_PRIVATE);
		// userId and userToken come from the AppPrefs getters getLoadingImageUrl and
		// getIndexImageUrl. The next two flags come from its downloaded getters, and the matching
		// setters below write back to those same entries.
		userId = AppPrefs.getInstance(ctx).getLoadingImageUrl();
		userToken = AppPrefs.getInstance(ctx).getIndexImageUrl();
		remindEnabled = AppPrefs.getInstance(ctx).isImageDownloaded();
		downloadEnabled = AppPrefs.getInstance(ctx).isIndexImageDownloaded();
		docPushEnabled = prefs.getBoolean("isRevDocPush", true);
		newsPushEnabled = prefs.getBoolean("isRevNewsPush", true);
		shortNewsPushEnabled = prefs.getBoolean("isRevShortNewsPush", true);
		firstInstalled = prefs.getBoolean("first_installed", true);
	}

	public static PushSettings getInstance(final Context ctx){
		if(instance==null){
			instance = new PushSettings(ctx);
		}
		return instance;
	}
	/**
	 * 从服务器同步设置
	 */
	public void syncFromServer() {
		ApiRequest req = new PushSettingsRequest(new PushSettingsCallback(this));
		getScheduler().enqueue(req);
	}

	public void setRemindEnabled(boolean enabled) {
		remindEnabled = enabled;
		// Persisted through setImageDownloaded, the same entry that was read into remindEnabled at
		// construction.
		AppPrefs.getInstance(context).setImageDownloaded(remindEnabled);
	}

	public String getUserId() {
		return userId;
	}

	public void setDownloadEnabled(boolean enabled) {
		downloadEnabled = enabled;
		Log.e("downlaod", "1");
		// Persisted through setIndexImageDownloaded, the same entry that was read into
		// downloadEnabled at construction.
		AppPrefs.getInstance(context).setIndexImageDownloaded(downloadEnabled);
	}

	public String getUserToken() {
		return userToken;
	}

	/**
	 * 设置是否接收医师端推送。
	 * @param enabled 是否启用推送
	 */
	public void setDocPushEnabled(boolean enabled) {
		docPushEnabled = enabled;
		// commit writes synchronously before returning, so the value survives even if the process
		// ends right after.
		prefs.edit().putBoolean("isRevDocPush", enabled).commit();
	}

	/**
	 * 设置是否接收普通新闻推送。
	 * @param enabled 是否启用推送
	 */
	public void setNewsPushEnabled(boolean enabled) {
		newsPushEnabled = enabled;
		prefs.edit().putBoolean("isRevNewsPush", enabled).commit();
	}

	public boolean isDownloadEnabled() {
		return downloadEnabled;
	}

	/**
	 * 设置是否接收短新闻推送。
	 * @param enabled 是否启用推送
	 */
	public void setShortNewsPushEnabled(boolean enabled) {
		shortNewsPushEnabled = enabled;
		prefs.edit().putBoolean("isRevShortNewsPush", enabled).commit();
	}

	public boolean isDocPushEnabled() {
		return docPushEnabled;
	}

	public void setFirstInstalled(boolean enabled) {
		firstInstalled = enabled;
		// Stored under first_installed, which reads as true until this is first called.
		prefs.edit().putBoolean("first_installed", enabled).commit();
	}

	public boolean isFirstInstalled() {
		return firstInstalled;
	}

	public boolean isNewsPushEnabled() {
		return newsPushEnabled;
	}

	public boolean isShortNewsPushEnabled() {
		return shortNewsPushEnabled;
	}
}
