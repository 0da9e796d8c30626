/*
 * One push alert: its type, a news or channel id, content and title.
 */
package me.garsavio.Common.api;

public class PushAlert {
	public String pushType;
	public int newsId;
	
	public String content;
	public String title;
}
