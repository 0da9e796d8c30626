/*
 * Owns a background HandlerThread that sends crash reports and builds their JSON payload. The
 * first getInstance call starts the thread and queues a CrashReportTask with an empty trace, which
 * sends any crash text stored earlier. report queues further tasks on the same handler, so uploads
 * run one at a time in posting order. buildReportJson turns each stored or new trace into one
 * object carrying app and device details.
 */
package me.garsavio.Common.cache;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.garsavio.GarsavioApp.AppInfo;
import me.garsavio.Common.util.DeviceInfo;

/**
 * 错误报告工具。
 * 在后台线程上报错误信息。
 */
public class ErrorReporter {
	private static ErrorReporter instance = null;
	/**
	 * Static, though it is set only in the constructor, so report works only after getInstance has
	 * run.
	 */
	private static Handler handler = null;

	private ErrorReporter(Context ctx) {
		HandlerThread t = new HandlerThread("err_report");
		t.start();
		handler = new Handler(t.getLooper());
		// Flushes stored crash text at startup; CrashReportTask returns early when there is none.
		handler.post(new CrashReportTask(ctx, ""));
	}

	public static ErrorReporter getInstance(Context ctx) {
		if (instance == null) {
			instance = new ErrorReporter(ctx);
		}

		return instance;
	}

	static String buildReportJson(Context context, String oldString, String stacktrace) {
		ArrayList<String> array = new ArrayList<String>();
		try {
			// oldString should be a JSON array of strings. Any parse failure is swallowed, so only
			// the new trace is kept.
			JSONArray arr = new JSONArray(oldString);
			for (int i = 0; i < arr.length(); i++) {
				// Empty entries are dropped.
				if (!TextUtils.isEmpty(arr.getString(i))) {
					array.add(arr.getString(i));
				}
			}
		} catch (Exception e) {

		}
		if (!TextUtils.isEmpty(stacktrace)) {
			array.add(stacktrace);
		}

		// Returns null when neither source has text, for example an empty stacktrace with a stored
		// array of only empty strings.
		if (array.size() == 0) {
			return null;
		}

		DeviceInfo info = DeviceInfo.getInstance(context);
		String platformVer = "android";

		String vendor = "ziyou";
		try {
			// An optional vendor.txt asset replaces the default vendor with its first line when
			// that line is non-empty. A missing file keeps the default.
			InputStream is = context.getAssets().open(
					"vendor.txt");
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is));
			String v = reader.readLine();
			if(!TextUtils.isEmpty(v)){
				vendor = v;
			}
		} catch (IOException e) {

		}
		String appVer = AppInfo.getVersionName();
		String imei = info.getUniqueId();
		String deviceId  = info.getUniqueId();
		String mac = info.getMacAddress2();
		String secureId = info.getSecureId();
		String install_time = info.getInstallTime();
		String phone_number = info.getPhoneNumber();
		String phoneType = android.os.Build.MODEL + "_by_" + android.os.Build.MANUFACTURER;

		// Builds one object per trace, all sharing the same device fields, so two stored traces
		// plus a new one give a three-element array. The time field records when the payload is
		// built, not when the crash happened.
		JSONArray jsons = new JSONArray();
		for(String content : array){
			JSONObject json = new JSONObject();
			try{
				json.put("platform", platformVer);
				json.put("systemVer", android.os.Build.VERSION.RELEASE);
				json.put("version", appVer);
				json.put("imei", imei);
				json.put("device_id", deviceId);
				json.put("mac", mac);
				json.put("secureId", secureId);
				json.put("installId", install_time);
				json.put("phoneNumber", phone_number);
				json.put("phoneType", phoneType);
				json.put("vendor", vendor); 
				json.put("screenResolution", info.getScreenResolution());
				json.put("time", new java.text.SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒E")
					.format(new java.util.Date()));
				json.put("statcktrace", content);
				jsons.put(json);
			}catch(JSONException e){
				// An entry whose put fails is skipped instead of failing the whole report.
				continue;
			}
		}
		return jsons.toString();
	}

	/**
	 * 上报错误信息。
	 * @param ctx 上下文
	 * @param stackTrace 堆栈信息
	 */
	public void report(Context ctx, String stackTrace) {
		handler.post(new CrashReportTask(ctx, stackTrace));
	}
}
