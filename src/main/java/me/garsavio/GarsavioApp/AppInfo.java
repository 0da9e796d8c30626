package me.garsavio.GarsavioApp;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version, read from the package manager through the application instance.
 */
public class AppInfo {

	/** The manifest's versionName, such as "1.0"; "" when the package cannot be read. */
	public static String getVersion() {
		Context context = GarsavioApp.getInstance();
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getVersionName() {
		return getVersion();
	}
}
