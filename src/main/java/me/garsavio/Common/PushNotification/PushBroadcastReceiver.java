/*
 * Handles each broadcast it receives by logging it and starting the push service when that service
 * is not already running and the account is active today.
 */
package me.garsavio.Common.PushNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushBroadcastReceiver extends BroadcastReceiver {
	public PushBroadcastReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		PushLogger.getInstance().log("statically received broadcast");
		PushNotificationService.startServiceIfNeeded(context);
	}
}
