package me.garsavio.Common.api;

/**
 * What the login call returns (see LoginRequest), kept by AccountManager.saveLoginResult.
 */
public class LoginResult {
	public String username;
	public String displayName;
	public String cookie;
	public boolean available;
	public String text;
	public int problemLeft;
	public String userCurrentProblem;
	/**
	 * Countdowns in seconds; -1 when the server sent none.
	 */
	public int seconds;
	/**
	 * Also a countdown in seconds, -1 when the server sent none.
	 */
	public int clinicSeconds;
	public String newVersion;
	public String newUpdates;
	public boolean newRegister;
	public InvitationInfo invitationInfo;
}
