/*
 * Uncaught-exception handler that records each crash message through AppPrefs and then passes the
 * crash to the handler installed before it.
 */
package me.garsavio.Common.crash;

import android.content.Context;

import me.garsavio.Common.util.AppPrefs;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;
	
	private Context context;

	public CrashReporter(Context context) {
		this.context = context;
		
		// The previous default is captured before this object replaces it, so it can be called
		// afterwards.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// getMessage() may be null for exceptions built without a message.
		String info = ex.getMessage();
		
		AppPrefs.getInstance(context).addCrashInfo(info);
		
		// Delegating keeps the previous handler's behaviour after the message is saved.
		defaultHandler.uncaughtException(thread, ex);
	}

}
