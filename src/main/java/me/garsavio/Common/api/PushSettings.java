/*
 * Per-user push switches for doctor messages, news and short news, filled by PushSettingsRequest.
 */
package me.garsavio.Common.api;

public class PushSettings {
	public boolean doctorPush;
	public boolean newsPush;
	public boolean shortNewsPush;
}
