/*
 * Builds the server addresses and the shared query string that the networking classes use.
 * getCommonParams reads a vendor name from the vendor.txt asset once. It then formats the app id,
 * OS and app versions, device identifiers and model into one URL query, which a static field
 * caches for the process. Every host getter passes through toServer, so a set qdhealth.server
 * property redirects all of them. The API and image hosts also carry the numbered index that
 * nextHost rotates.
 */
package me.garsavio.Common.net;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import me.garsavio.GarsavioApp.AppInfo;
import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.util.DeviceInfo;
import java.util.Locale;

public class ApiConfig {
    /**
     * Host index from 0 to 19, changed only by nextHost.
     */
    private static int hostIndex = 0;
	private static String cachedParams = null;
    public static String vendor = "ziyou";

	public static String getCommonParams(Context context) {
		// Built once per process; later calls return the same string.
		if (cachedParams == null) {
            try {
                InputStream in = context.getAssets().open("vendor.txt");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String vendor2 = reader.readLine();
                if (!TextUtils.isEmpty(vendor2)) {
                    vendor = vendor2;
                }

                reader.close();
            }
            catch (IOException ioex) {
                // Any read failure, including a missing asset, resets vendor to its default.
                vendor = "ziyou";
            }

			DeviceInfo info = DeviceInfo.getInstance(context);
			// The format ends in "vendor=", so the vendor is appended after formatting without
			// encoding; imei and device_id both carry getUniqueId.
			cachedParams = String.format(Locale.US, "app=%d&platform=android&systemVer=%s&version=%s&imei=%s&device_id=%s&mac=%s&secureId=%s&installId=%s&phoneType=%s_by_%s&vendor=", GarsavioApp.getInstance().getAppId(), android.os.Build.VERSION.RELEASE, URLEncoder.encode(AppInfo.getVersionName()), URLEncoder.encode(info.getUniqueId()),
					URLEncoder.encode(info.getUniqueId()), URLEncoder.encode(info.getMacAddress2()),
                    URLEncoder.encode(info.getSecureId()), URLEncoder.encode(info.getInstallTime()),
                    URLEncoder.encode(android.os.Build.MODEL), URLEncoder.encode(android.os.Build.MANUFACTURER));
            cachedParams += vendor;
		}

		return cachedParams;
	}

    /**
     * Name of the one setting that points every server address the app builds at another server,
     * e.g. -Dqdhealth.server=http://127.0.0.1:12345 ; unset, the addresses stand as written.
     */
    public static final String SERVER_PROPERTY = "qdhealth.server";

    /**
     * Replaces the scheme, host and port of url with the server named by the qdhealth.server
     * system property, keeping path and query. Without the property, or for a url without a
     * scheme, url is returned unchanged.
     */
    public static String toServer(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server) || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostEnd = schemeEnd + 3;
        while (hostEnd < url.length() && "/?#".indexOf(url.charAt(hostEnd)) < 0) {
            hostEnd++;
        }
        // Drops trailing slashes so the kept path, which begins with '/', does not get a doubled
        // slash.
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + url.substring(hostEnd);
    }

    public static String getMediaPath(String path) {
        return "/media/" + path;
    }

    public static void nextHost() {
        hostIndex++;
        if (hostIndex >= 20) {
            hostIndex = 0;
        }
    }

	public static final String getApiHost() {
		return toServer(String.format(Locale.US, "http://api%d.medsite.example", hostIndex));
	}

    public static String getThumbnailPath(String path) {
        // "a/b.jpg" gives "/media/a/s_b.jpg"; with no slash idx is -1 and the result is
        // "/media/s_" plus the whole name.
        int idx = path.lastIndexOf("/");
        return String.format("%s%ss_%s", getMediaPath(""), path.substring(0, idx + 1),
                path.substring(idx + 1));
    }

    public static final String getSiteHost() {
        return toServer("http://medsite.example");
    }

    public static String encodeExtension(String ext) {
        return "." + URLEncoder.encode(ext);
    }

    public static final String getImageHost() {
        return toServer(String.format(Locale.US, "http://img%d.medsite.example", hostIndex));
    }

    public static final String getWebHost() {
        return toServer("http://www.medapp.example");
    }
}
