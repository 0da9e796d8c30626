/*
 * Runs on the service handler every 300000 ms after its first post, restarting the fetch chain
 * when the last fetch thread is missing or dead, and reschedules itself in both cases.
 */
package me.garsavio.Common.PushNotification;

class PushWatchdog implements Runnable {
	final PushNotificationService service;
	PushWatchdog(PushNotificationService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		if (service.pushThread != null && service.pushThread.isAlive()) {
			PushLogger.getInstance().log("thread is still alive");
			service.handler.postDelayed(service.watchdogTask, 300000);
		} else {
			PushLogger.getInstance().log("found thread get killed");
			service.restartPush();
			service.handler.postDelayed(service.watchdogTask, 300000);
		}
	}
}
