package me.garsavio.GarsavioApp;

import android.util.Log;

/** Debug lines of the app under one log tag. */
public class DebugLog {
	private static final String TAG = "Garsavio";

	public static void log(String message) {
		// Debug priority, all under the one tag so they filter together.
		Log.d(TAG, message);
	}
}
