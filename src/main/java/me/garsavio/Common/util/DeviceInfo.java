/*
 * Collects device identifiers, phone number, network type and screen metrics. On construction,
 * loadIds reads each identifier from the "deviceid" SharedPreferences first. Only when that value
 * is empty does it ask the system, and it stores a non-empty answer, so values stay stable across
 * runs. Screen size and density are not read here: callers push them in through setScreenSize and
 * setDensity, and until then the getters report 0, 0 and 1.
 */
package me.garsavio.Common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class DeviceInfo {

	private final String prefsName = "deviceid";
	private String deviceId = null;
	private String secureId = null;
	private String macAddress = null;
	private String sdCardId = null;
	private String phoneNumber = null;
	private String installTime = null;

	private int screenWidth = 0;
	private int screenHeight = 0;
	private float density = 1;

	/**
	 * The first getInstance call makes this shared instance. The constructor is public too, so
	 * separate copies can also exist.
	 */
	private static DeviceInfo instance;
	private Context appContext = null;

	public static DeviceInfo getInstance(Context appContext) {
		if (instance == null)
			instance = new DeviceInfo(appContext);
		return instance;
	}

	public DeviceInfo(Context appContext) {
		this.loadIds(appContext);
	}

	@SuppressLint("CommitPrefEdits")
	private void loadIds(Context appContext) {
		this.appContext = appContext;
		TelephonyManager telephonyManager = (TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		SharedPreferences prefs = appContext.getSharedPreferences(prefsName, 0);
		// A stored value wins. An empty or missing one falls through to the telephony lookup
		// below.
		if (prefs.contains("deviceId"))
			this.deviceId = prefs.getString("deviceId", "");
		if (TextUtils.isEmpty(this.deviceId)) {
			this.deviceId = telephonyManager.getDeviceId();
			if (TextUtils.isEmpty(deviceId)) {
				// An empty string instead of null keeps the field non-null for getUniqueId and
				// callers. Nothing is saved, so the next run tries the lookup again.
				this.deviceId = "";
			} else {
				prefs.edit().putString("deviceId", deviceId).commit();
			}
		}
		// The line number is read on every load and never stored, and null becomes an empty
		// string.
		this.phoneNumber = telephonyManager.getLine1Number();
		if (this.phoneNumber == null) {
			this.phoneNumber = "";
		}

		if (prefs.contains("secureId"))
			this.secureId = prefs.getString("secureId", "");
		if (TextUtils.isEmpty(this.secureId)) {
			this.secureId = Settings.Secure.getString(appContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);

			if (TextUtils.isEmpty(this.secureId)) {
				this.secureId = "";
			} else {
				prefs.edit().putString("secureId", this.secureId).commit();
			}
		}

		if (prefs.contains("installTime"))
			this.installTime = prefs.getString("installTime", "");
		if (TextUtils.isEmpty(this.installTime)) {
			// First-run time in milliseconds, formatted with Locale.US so the digits stay ASCII.
			// Once saved, later runs reuse it.
			this.installTime = String.format(Locale.US, "%d",
					System.currentTimeMillis());
			if (TextUtils.isEmpty(this.installTime)) {
				this.installTime = "";
			} else {
				prefs.edit().putString("installTime", this.installTime)
						.commit();
			}
		}

		if (prefs.contains("macAddress"))
			this.macAddress = prefs.getString("macAddress", "");
		if (TextUtils.isEmpty(this.macAddress)) {
			WifiManager wifiManager = (WifiManager) appContext
					.getSystemService(Context.WIFI_SERVICE);
			// The Wi-Fi MAC is asked for only when no non-empty value is stored.
			this.macAddress = wifiManager.getConnectionInfo().getMacAddress();
			if (TextUtils.isEmpty(macAddress)) {
				this.macAddress = "";
			} else {
				prefs.edit().putString("macAddress", this.macAddress).commit();
			}
		}

		// When the block device cid file exists, one read call takes up to 100 chars from it. An
		// IOException leaves the id empty.
		File file = new File("/sys/block/mmcblk0/device/cid");
		if (file.exists()) {
			char[] buffer = new char[100];
			BufferedReader br;
			try {
				br = new BufferedReader(new FileReader(file));
				br.read(buffer);
				this.sdCardId = new String(buffer);
			} catch (IOException e) {
				e.printStackTrace();
				this.sdCardId = "";
			}
		}
	}

	public String getUniqueId() {
		// Prefers the telephony device id and falls back to the MAC address. loadIds leaves both
		// non-null, but the result can still be empty.
		return TextUtils.isEmpty(this.deviceId) ? macAddress : deviceId;
	}

	public void setDensity(float d) {
		this.density = d;
	}

	public void setScreenSize(int width, int height) {
		this.screenWidth = width;
		this.screenHeight = height;
	}

	public String getSecureId() {
		return secureId;
	}

	public String getInstallTime() {
		return installTime;
	}

	public String getMacAddress2() {
		return macAddress;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public float getDensity() {
		return density;
	}

	public String getScreenResolution() {
		// Example: after setScreenSize(720, 1280) this gives "720x1280". Before any call it gives
		// "0x0".
		return String.format("%dx%d", screenWidth, screenHeight);
	}

	public String getNetworkType() {
		ConnectivityManager connectivityManager = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// No active network, or an active one that is neither Wi-Fi nor mobile, gives "none".
		if (activeNetInfo != null) {
			if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return "wifi";
			} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Only the listed subtypes count as 3G. Every other mobile subtype, including any
				// not named here, reports "2G".
				switch (activeNetInfo.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_CDMA:
					return "2G";
				case TelephonyManager.NETWORK_TYPE_EDGE:
					return "2G";
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_GPRS:
					return "2G";
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_HSPA:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_UMTS:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_IDEN:
					return "2G";
				default:
					return "2G";
				}
			}
		}
		return "none";
	}
}
