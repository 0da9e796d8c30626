/*
 * Carries a fetch result from the worker thread to the handler's looper thread, clears the task's
 * request, then forwards the code and body to the callback.
 */
package me.garsavio.Common.PushNotification;

import android.os.Handler;
import android.os.Message;

class PushFetchHandler extends Handler {
	final PushFetchTask task;
	PushFetchHandler(PushFetchTask task) {
		this.task = task;
	}
	
	@Override
	public void handleMessage(Message msg) {
		task.request = null;
		task.callback.onPushResult(msg.what, (String) msg.obj);
	}
}
