package me.garsavio.Common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Process-wide settings kept in the "app_prefs" shared preferences: the crash texts waiting to be
 * reported and the state of the loading and index images.
 */
public class AppPrefs {

	private static final String PREFS_NAME = "app_prefs";

	private static final String KEY_CRASH_INFO = "crash_info";
	private static final String KEY_LOADING_IMAGE_URL = "loading_image_url";
	private static final String KEY_INDEX_IMAGE_URL = "index_image_url";
	private static final String KEY_IMAGE_DOWNLOADED = "image_downloaded";
	private static final String KEY_INDEX_IMAGE_DOWNLOADED = "index_image_downloaded";

	private static AppPrefs instance = null;

	private SharedPreferences prefs;

	private AppPrefs(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The first context's application context is kept for the life of the process.
	 */
	public static synchronized AppPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new AppPrefs(context);
		}
		return instance;
	}

	/**
	 * Appends one crash text to the stored ones, kept as a JSON array of texts as the error
	 * reporter reads them. An empty text clears what is stored, as the reporter does after a
	 * successful upload; null changes nothing.
	 */
	public synchronized void addCrashInfo(String info) {
		// synchronized on the single instance, so two texts appended at once cannot overwrite each
		// other between read and write.
		if (info == null) {
			return;
		}
		String value;
		if (info.length() == 0) {
			value = "";
		} else {
			JSONArray texts;
			try {
				// Stored text that is not a JSON array is replaced by a new array holding only
				// this text.
				texts = new JSONArray(TextUtils.isEmpty(getCrashInfo()) ? "[]" : getCrashInfo());
			} catch (JSONException e) {
				texts = new JSONArray();
			}
			value = texts.put(info).toString();
		}
		// commit() writes before returning, unlike apply(), so the text is stored even if the
		// process ends right after.
		prefs.edit().putString(KEY_CRASH_INFO, value).commit();
	}

	/** The stored crash texts as a JSON array, "" when there is none. */
	public String getCrashInfo() {
		return prefs.getString(KEY_CRASH_INFO, "");
	}

	/** Kept from the daily request, for the image shown on the next start. */
	public void setLoadingImageUrl(String url) {
		// A null url removes the key, so the getter returns "" again.
		prefs.edit().putString(KEY_LOADING_IMAGE_URL, url).commit();
	}

	public String getLoadingImageUrl() {
		return prefs.getString(KEY_LOADING_IMAGE_URL, "");
	}

	public String getIndexImageUrl() {
		return prefs.getString(KEY_INDEX_IMAGE_URL, "");
	}

	public boolean isImageDownloaded() {
		return prefs.getBoolean(KEY_IMAGE_DOWNLOADED, false);
	}

	public void setImageDownloaded(boolean downloaded) {
		prefs.edit().putBoolean(KEY_IMAGE_DOWNLOADED, downloaded).commit();
	}

	public boolean isIndexImageDownloaded() {
		return prefs.getBoolean(KEY_INDEX_IMAGE_DOWNLOADED, false);
	}

	public void setIndexImageDownloaded(boolean downloaded) {
		prefs.edit().putBoolean(KEY_INDEX_IMAGE_DOWNLOADED, downloaded).commit();
	}
}
