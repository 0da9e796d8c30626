package me.garsavio.Common.util;

import java.util.regex.Pattern;

/**
 * Local checks of what the user types for an account, before anything is sent to the server.
 * A username is a mainland mobile number or an e-mail address.
 */
public class AccountValidator {

	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	private static final Pattern EMAIL = Pattern.compile(
			"^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	/** Shortest and longest password accepted at registration. */
	private static final int PASSWORD_MIN = 6;
	private static final int PASSWORD_MAX = 16;

	/**
	 * An 11-digit mobile number starting with 1, e.g. "13800138000". Surrounding spaces are
	 * ignored.
	 */
	public static boolean isPhoneNumber(String text) {
		return text != null && PHONE.matcher(text.trim()).matches();
	}

	private static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	public static boolean isValidUsername(String username) {
		return isPhoneNumber(username) || isEmail(username);
	}

	/**
	 * 6 to 16 characters, none of them whitespace.
	 */
	public static boolean isValidPassword(String password) {
		// Length counts UTF-16 chars, so a character outside the BMP counts as two.
		if (password == null || password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
			return false;
		}
		for (int i = 0; i < password.length(); i++) {
			if (Character.isWhitespace(password.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
