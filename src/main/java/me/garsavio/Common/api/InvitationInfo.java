/*
 * Plain holder of invitation counts and the invite code, filled by InvitationRequest.
 */
package me.garsavio.Common.api;

public class InvitationInfo {
	public int problemNum;
	public int inquiryNum;
	public int inviteNum;
	public String inviteCode;
}
