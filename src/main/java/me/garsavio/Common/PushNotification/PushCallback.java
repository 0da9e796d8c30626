/*
 * Receives the result code and body text of a finished push fetch.
 */
package me.garsavio.Common.PushNotification;

public interface PushCallback {

	public void onPushResult(int resultType, String data);
}
