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
			// versionName is null when the manifest sets none, so callers always get a String.
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * Same value as getVersion, under the other name.
	 */
	public static String getVersionName() {
		return getVersion();
	}

	/**
	 * Compares two dotted version names part by part: numeric parts as numbers, any other part as
	 * text, a missing part as 0. For example 1.10.0 is newer than 1.9.0.
	 */
	public static int compareVersions(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String x = i < pa.length ? pa[i] : "0";
			String y = i < pb.length ? pb[i] : "0";
			int c;
			if (x.matches("\\d+") && y.matches("\\d+")) {
				// Leading zeros go so that 010 equals 10; a lone 0 stays.
				x = x.replaceFirst("^0+(?=\\d)", "");
				y = y.replaceFirst("^0+(?=\\d)", "");
				// A longer digit string is larger, e.g. "10" beats "9". Equal lengths compare as
				// text, which matches numeric order and never overflows.
				c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
			} else {
				c = x.compareTo(y);
			}
			if (c != 0) {
				// Only the sign counts, not the size.
				return c;
			}
		}
		return 0;
	}
}
