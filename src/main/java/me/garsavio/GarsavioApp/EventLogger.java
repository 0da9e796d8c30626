package me.garsavio.GarsavioApp;

import android.util.Log;

/** Logs an event of a screen or component, such as ("HomePageActivity", "resume"). */
public class EventLogger {
	private static final String TAG = "Event";

	public static void log(String source, String event) {
		// Info priority, as "HomePageActivity: resume".
		Log.i(TAG, source + ": " + event);
	}
}
