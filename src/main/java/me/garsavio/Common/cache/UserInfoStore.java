/*
 * Caches the version the server reports and answers update questions from it. saveUserInfo writes
 * the version and notes into the "user_info" preferences. hasNewVersion compares that version with
 * the installed versionName. hasUpdate also excludes a version the user postponed through
 * postponeUpdate. Download state comes from outside this class: the download service's own
 * preferences and the system's list of running services. startDownload starts that service through
 * the router. Until saveUserInfo has stored a version, every version query sees "" and answers
 * false.
 */
package me.garsavio.Common.cache;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import me.garsavio.G7Annotation.service.ServiceRouter;
import me.garsavio.GarsavioApp.AppInfo;

/**
 * 登录时服务器返回的版本信息缓存：新版本号、更新说明，以及用户选择"稍后"的版本。
 * 下载由路由"apk_download"对应的Service完成，这里只读取它的记录。
 */
public class UserInfoStore {
	private static UserInfoStore instance = null;

	// APKDownloadService保存下载记录的pref名称及其中的键
	private static final String DOWNLOAD_PREF_NAME = "apk_download_pref";

	private Context context;
	private SharedPreferences prefs;

	/**
	 * The application context is kept, so the first caller's activity is not held.
	 */
	public static UserInfoStore getInstance(Context ctx) {
		if (instance == null) {
			instance = new UserInfoStore(ctx.getApplicationContext());
		}
		return instance;
	}

	private UserInfoStore(Context ctx) {
		context = ctx;
		prefs = ctx.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	}

	/**
	 * @param newVersion 服务器上的最新版本号
	 * @param updateNotes 新版本的更新说明
	 */
	public void saveUserInfo(String newVersion, String updateNotes) {
		// Null is stored as "", so the getters and the equals checks below never see null. An
		// empty version means no update.
		prefs.edit().putString("new_version", newVersion == null ? "" : newVersion)
				.putString("update_notes", updateNotes == null ? "" : updateNotes).commit();
	}

	public String getNewVersion() {
		return prefs.getString("new_version", "");
	}

	public String getUpdateNotes() {
		return prefs.getString("update_notes", "");
	}

	/**
	 * 服务器版本号比当前安装的版本新。版本号按点分隔的各段数字比较，与APKDownloadService一致。
	 */
	public boolean hasNewVersion() {
		String newVersion = getNewVersion();
		if (TextUtils.isEmpty(newVersion)) {
			return false;
		}
		String current = "";
		// If the package lookup fails, current stays "" and the comparison still runs.
		try {
			current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return AppInfo.compareVersions(newVersion, current == null ? "" : current) > 0;
	}

	/**
	 * 有新版本，并且用户没有对这个版本选择过"稍后"。
	 */
	public boolean hasUpdate() {
		// With "2.1" stored as both the new and the postponed version, this is false. Once the
		// server reports "2.2", it is true again.
		return hasNewVersion() && !getNewVersion().equals(prefs.getString("postponed_version", ""));
	}

	/**
	 * 本次版本不再提示，直到服务器返回更新的版本。
	 */
	public void postponeUpdate() {
		// The postponed version is the one stored now. With no new version stored, "" is recorded.
		prefs.edit().putString("postponed_version", getNewVersion()).commit();
	}

	/**
	 * 上次为同一版本开始的下载留下了临时文件，而完整文件还没有生成。
	 */
	public boolean hasUnfinishedDownload() {
		SharedPreferences downloadPrefs = context.getSharedPreferences(DOWNLOAD_PREF_NAME, 0);
		String filePath = downloadPrefs.getString("file", "");
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}
		// A download record left by a different version does not count.
		if (!getNewVersion().equals(downloadPrefs.getString("version", ""))) {
			return false;
		}
		// For a file "/x/app.apk", this is true when "/x/app.apk.tmp" exists and "/x/app.apk" does
		// not.
		return new File(filePath + ".tmp").exists() && !new File(filePath).exists();
	}

	/**
	 * 下载Service正在运行；它在下载结束或失败时停止自己。
	 */
	public boolean isDownloading() {
		Intent intent = ServiceRouter.createIntent(context, "apk_download");
		// If the route resolves to no component, there is no service to look for.
		if (intent == null || intent.getComponent() == null) {
			return false;
		}
		String className = intent.getComponent().getClassName();
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE keeps the system from cutting any running service from the list.
		List services = manager.getRunningServices(Integer.MAX_VALUE);
		if (services == null) {
			return false;
		}
		for (Iterator iterator = services.iterator(); iterator.hasNext();) {
			ComponentName service = ((ActivityManager.RunningServiceInfo) iterator.next()).service;
			// Both class and package must match, so a service with the same class name in another
			// app is not counted.
			if (service != null && className.equals(service.getClassName())
					&& context.getPackageName().equals(service.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 启动下载Service，参数"ver"是要下载的版本。
	 */
	public void startDownload() {
		ServiceRouter.startRoute(context, "apk_download", "ver", getNewVersion());
	}
}
