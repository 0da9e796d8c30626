/*
 * Plain holder for the four unread counts that BadgeRequest fills.
 */
package me.garsavio.Common.api;

public class BadgeCounts {
	public int replyNum;
	public int inquiryNum;
	public int infoChannelNum;
	public int alertNewsNum;
}
