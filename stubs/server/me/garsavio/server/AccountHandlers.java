/*
 * Part of the replacement of the app's servers: the account requests of the login screens
 * (Common/Activities/Account: login, register, activation, a new activation code, a forgotten
 * password, an invite code typed after registering). Every reply is computed from the Store.
 *
 * Tables read and written here:
 *   users              username, salt, password_hash (see user()), display_name?, active,
 *                      problem_left?, device_id?, logins
 *   activation_codes   username, code                 (the code "sent" to the account; a test
 *                                                       reads it here as a user reads the SMS)
 *   password_resets    username, token                (the "sent" link of a forgotten password)
 *   promotions         device_id, channel             (shared with TabsaHandlers)
 *   invite_codes       device_id, code                (read; made by TabsaHandlers)
 *   problems           username, closed?              (read: the user's open problem, if any)
 * Settings: "free_problems" (number, default 1) is how many free problems a new account has.
 *
 * Refusals are plain text with an error status: the screens show a ServerException's text as it
 * is, and read status 401 of the login as "wrong account or password".
 */
package me.garsavio.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AccountHandlers {

	private static final SecureRandom RANDOM = new SecureRandom();

	private AccountHandlers() {
	}

	static void register(QDHealthServer s) {
		s.handle("POST", "/api/accounts/login/", "UTF-8", AccountHandlers::login);
		s.handle("POST", "/api/accounts/register_ex/", "UTF-8", AccountHandlers::registerAccount);
		s.handle("POST", "/api/accounts/send_activate_code/", "UTF-8", AccountHandlers::sendActivateCode);
		s.handle("POST", "/api/accounts/activate/", "UTF-8", AccountHandlers::activate);
		s.handle("POST", "/api/accounts/forget/", "UTF-8", AccountHandlers::forget);
		s.handle("GET", "/api/accounts/invitation/{code}/", "UTF-8", AccountHandlers::invitation);
	}

	/**
	 * A users row for an active account with this password (stored salted and hashed), e.g. for a
	 * test to seed: store.insert("users", AccountHandlers.user("13800000000", "secret1", "小王")).
	 */
	public static Map<String, Object> user(String username, String password, String displayName) {
		String salt = randomHex(8);
		return Store.row("username", username, "salt", salt, "password_hash", hash(salt, password),
				"display_name", displayName, "active", true, "logins", 0);
	}

	private static String hash(String salt, String password) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] out = digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : out) {
				hex.append(String.format(Locale.ROOT, "%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String randomHex(int bytes) {
		byte[] b = new byte[bytes];
		RANDOM.nextBytes(b);
		StringBuilder hex = new StringBuilder();
		for (byte x : b) {
			hex.append(String.format(Locale.ROOT, "%02x", x));
		}
		return hex.toString();
	}

	private static boolean passwordMatches(Map<String, Object> user, String password) {
		Object salt = user.get("salt");
		return password != null && salt != null
				&& Store.same(user.get("password_hash"), hash(String.valueOf(salt), password));
	}

	private static long freeProblems(Store store) {
		return Store.number(store.get("free_problems", 1));
	}

	private static Object refuse(int status, String text) {
		return new Reply(status, text);
	}

	/**
	 * LoginRequest: the account's state as LoginRequest.parseResult reads it (available,
	 * text, problem_left, user_current_problem, user_name, the invitation counts, new_register).
	 * A wrong password, an unknown or a not yet activated account get 401.
	 */
	static Object login(Call c) {
		String username = c.param("username", "");
		Map<String, Object> user = c.store.find("users", "username", username);
		if (user == null || !passwordMatches(user, c.param("password"))) {
			return refuse(401, "用户名或密码错误");
		}
		if (!Store.flag(user.get("active"))) {
			return refuse(401, "账号尚未激活");
		}
		long logins = Store.number(user.get("logins"));
		String device = c.param("androidDeviceToken", c.deviceId());
		c.store.update("users", r -> Store.same(r.get("username"), username),
				Store.row("logins", logins + 1, "device_id", device));

		long left = user.get("problem_left") == null ? freeProblems(c.store) : Store.number(user.get("problem_left"));
		boolean available = left > 0;
		String current = "";
		List<Map<String, Object>> open = c.store.select("problems",
				p -> Store.same(p.get("username"), username) && !Store.flag(p.get("closed")));
		if (!open.isEmpty()) {
			current = String.valueOf(open.get(open.size() - 1).get("id"));
		}
		Object displayName = user.get("display_name");
		Map<String, Object> out = Store.row(
				"available", String.valueOf(available),
				"text", available ? "您还可以免费提问" + left + "次" : "您的免费提问次数已用完",
				"problem_left", String.valueOf(left),
				"user_current_problem", current,
				"user_name", displayName == null || String.valueOf(displayName).isEmpty() ? username : displayName,
				"problem_num", c.store.count("problems", p -> Store.same(p.get("username"), username)),
				"new_register", logins == 0);
		Map<String, Object> invite = c.store.find("invite_codes", "device_id", device);
		if (invite != null && invite.get("code") != null) {
			Object code = invite.get("code");
			out.put("invite_code", code);
			out.put("invite_num", c.store.where("promotions", "channel", code).size());
		}
		for (Map.Entry<String, Object> e : c.store.settings("app.").entrySet()) {
			// "app.new_version" and "app.new_updateds": the newest app version and its notes
			out.put(e.getKey(), e.getValue());
		}
		return out;
	}

	/** A new activation code for the account, replacing the one sent before. */
	private static String newCode(Store store, String username) {
		String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
		store.delete("activation_codes", r -> Store.same(r.get("username"), username));
		store.insert("activation_codes", "username", username, "code", code);
		return code;
	}

	/**
	 * RegisterRequest (username, password1, password2): makes an account that still has to be
	 * activated, and sends it an activation code. An account that was registered but never
	 * activated is registered again with the new password.
	 */
	static Object registerAccount(Call c) {
		String username = c.param("username", "").trim();
		String password = c.param("password1", "");
		if (username.isEmpty()) {
			return refuse(400, "请输入手机号或邮箱");
		}
		if (!password.equals(c.param("password2", ""))) {
			return refuse(400, "两次输入的密码不一致");
		}
		if (password.length() < 6 || password.length() > 16) {
			return refuse(400, "密码须为6到16位");
		}
		Map<String, Object> user = c.store.find("users", "username", username);
		if (user != null && Store.flag(user.get("active"))) {
			return refuse(400, "该账号已注册，请直接登录");
		}
		String salt = randomHex(8);
		if (user == null) {
			c.store.insert("users", "username", username, "salt", salt, "password_hash", hash(salt, password),
					"active", false, "problem_left", freeProblems(c.store), "logins", 0);
		} else {
			c.store.update("users", r -> Store.same(r.get("username"), username),
					Store.row("salt", salt, "password_hash", hash(salt, password)));
		}
		newCode(c.store, username);
		return Store.row("success", true, "username", username);
	}

	/** SendActivateCodeRequest (phone): a new code for an account that is not activated yet. */
	static Object sendActivateCode(Call c) {
		String username = c.param("phone", "").trim();
		Map<String, Object> user = c.store.find("users", "username", username);
		if (user == null) {
			return refuse(404, "该账号不存在");
		}
		if (Store.flag(user.get("active"))) {
			return refuse(400, "该账号已激活");
		}
		newCode(c.store, username);
		return Store.row("success", true);
	}

	/** ActivateAccountRequest (username, activation_num): the code last sent activates the account. */
	static Object activate(Call c) {
		String username = c.param("username", "").trim();
		String code = c.param("activation_num", "").trim();
		Map<String, Object> user = c.store.find("users", "username", username);
		if (user == null) {
			return refuse(404, "该账号不存在");
		}
		if (Store.flag(user.get("active"))) {
			return Store.row("success", true);
		}
		Map<String, Object> sent = c.store.find("activation_codes", "username", username);
		if (sent == null || !Store.same(sent.get("code"), code)) {
			return refuse(400, "激活码错误");
		}
		c.store.update("users", r -> Store.same(r.get("username"), username), Store.row("active", true));
		c.store.delete("activation_codes", r -> Store.same(r.get("username"), username));
		return Store.row("success", true);
	}

	/** ForgetAccountRequest (username): "sends" the account a link to set a new password. */
	static Object forget(Call c) {
		String username = c.param("username", "").trim();
		if (c.store.find("users", "username", username) == null) {
			return refuse(404, "该账号不存在");
		}
		c.store.delete("password_resets", r -> Store.same(r.get("username"), username));
		c.store.insert("password_resets", "username", username, "token", randomHex(16));
		return Store.row("success", true);
	}

	/**
	 * InvitationRequest2: the invite code (path) that a newly registered user typed. Like the
	 * promotion channel it counts once per device, must be a code the server handed out, and not
	 * the device's own.
	 */
	static Object invitation(Call c) {
		String code = c.param("code", "").trim();
		String device = c.deviceId();
		Map<String, Object> owner = c.store.find("invite_codes", "code", code);
		if (owner == null) {
			return refuse(404, "邀请码不存在");
		}
		if (Store.same(owner.get("device_id"), device)) {
			return refuse(400, "不能输入自己的邀请码");
		}
		if (c.store.find("promotions", "device_id", device) != null) {
			return refuse(400, "已经输入过邀请码");
		}
		c.store.insert("promotions", "device_id", device, "channel", code);
		return Store.row("success", true);
	}
}
