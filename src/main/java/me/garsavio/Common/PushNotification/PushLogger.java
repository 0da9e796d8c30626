/*
 * Lazily creates one shared logger that every push class calls with status messages.
 */
package me.garsavio.Common.PushNotification;

public class PushLogger {
	private static PushLogger instance = null;
	
	private PushLogger(){
	}
	
	public static PushLogger getInstance() {
		if (instance == null)
			instance = new PushLogger();
		return instance;
	}
	
	// Logging is disabled; messages are discarded.
	public void log(String msg) {
	}
}
