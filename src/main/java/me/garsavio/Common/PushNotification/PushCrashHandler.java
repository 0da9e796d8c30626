/*
 * Installed by the push service as the default uncaught exception handler for the process; it only
 * passes a fixed message to the logger.
 */
package me.garsavio.Common.PushNotification;

class PushCrashHandler implements Thread.UncaughtExceptionHandler {
	final PushNotificationService service;
	PushCrashHandler(PushNotificationService service) {
		this.service = service;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		PushLogger.getInstance().log("uncaught exception");
	}
}
