/*
 * Keeps one process-wide account record (name, password, cookie, account type, login flag) and
 * loads it from the "autologin" shared preferences when the first instance is built. setLoggedIn
 * and setCookie write it back, while other setters change memory only, so callers set name and
 * password before calling setLoggedIn(true). The constructor also decides whether the user counts
 * as active from the stored "activeDay", and markActive refreshes that day. saveLoginResult
 * applies a LoginResult either at once or through a LoginHandler on the main looper, which calls
 * it back with immediate=true. Several paths start the "replies_pull" route through ServiceRouter.
 */
package me.garsavio.Common.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.flurry.android.f;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.garsavio.Common.cache.UserInfoStore;
import me.garsavio.Common.api.LoginResult;
import me.garsavio.G7Annotation.service.ServiceRouter;

public class AccountManager {

	private static AccountManager instance;

	private static Handler handler = null;

	/**
	 * The context from the first call is kept for the life of the instance; contexts passed later
	 * are ignored.
	 */
	public static AccountManager getInstance(Context context) {
		if (instance == null) {
			instance = new AccountManager(context);
		}

		return instance;
	}

	private int accountType;

	private boolean activeToday = false;

	private String displayName;

	/**
	 * Day stamps are eight-digit strings with no time part, so a parsed day is midnight of that
	 * day.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

	private String name;

	private String password;

	private String cookie;

	private boolean loggedIn = false;

	private int lastIndex;

	private int retryCount;

	private int maxCount;

	private int limit;

	private int timeout;
	
	private boolean checked = false;

	private Context context;

	private SharedPreferences prefs;

	private AccountManager(Context context) {
		this.context = context;

		prefs = context.getSharedPreferences("autologin", Context.MODE_PRIVATE);
		name = prefs.getString("name", "");
		password = prefs.getString("pass", "");
		accountType = prefs.getInt("accountType", 0);
		cookie = prefs.getString("cookie", "");
		loggedIn = prefs.getBoolean("is_loogedin", false);

		String activeDay = prefs.getString("activeDay", "");
		Date today = new Date();
		// Active is the default: it stays true when no day was ever stored.
		activeToday = true;
		try {
			if (!TextUtils.isEmpty(activeDay)) {
				Date lastActiveDay = dateFormat.parse(activeDay);
				// The interval runs from midnight of the stored day, with a limit of 604,800,000
				// ms. A day stored seven calendar days back is therefore inactive once any time
				// past midnight has passed today.
				long interval = today.getTime() - lastActiveDay.getTime();
				// inactive once the last recorded active day is more than a week ago
				if (interval > 7 * 24 * 60 * 60 * 1000) {
					activeToday = false;
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();

			// An unreadable stored day is treated as active, not inactive.
			activeToday = true;
		}

		// The handler is static and is replaced by each construction; binding it to the main
		// looper makes deferred login results run there.
		handler = new LoginHandler(this, context.getMainLooper());
	}

	public String getCookie() {
		return cookie;
	}

	public String getDisplayName() {
		// Falls back to the login name when no display name is set, including after a restart,
		// because the display name is never persisted.
		return TextUtils.isEmpty(displayName) ? name : displayName;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public boolean isActiveToday() {
		return activeToday;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void markActive() {
		activeToday = true;

		// commit() writes synchronously, so the new day is on disk before the route starts.
		prefs.edit().putString("activeDay", dateFormat.format(new Date())).commit();

		ServiceRouter.startRoute(context, "replies_pull");
	}

	public void saveLoginResult(LoginResult result, boolean immediate) {
		// The non-immediate branch hands the result to the LoginHandler, which re-enters this
		// method with immediate=true on the main looper.
		if (immediate) {
			AccountManager amgr = instance;

			amgr.setDisplayName(result.displayName);
			// setLoggedIn persists the cookie held at this point; setCookie below then overwrites
			// it with the new one.
			amgr.setLoggedIn(true);

			// An empty or null cookie in the result keeps the previous cookie.
			if (!TextUtils.isEmpty(result.cookie)) {
				amgr.setCookie(result.cookie);
			}

			f.b(AccountManager.getInstance(context).getName());

			UserInfoStore.getInstance(context).saveUserInfo(result.newVersion, result.newUpdates);

			if (this.isActiveToday()) {
				ServiceRouter.startRoute(context, "replies_pull");
			}
		} else {
			Message msg = new Message();
			msg.obj = result;
			handler.sendMessage(msg);
		}
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;

		prefs.edit().putString("cookie", this.cookie).commit();
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLastIndex(int lastIndex) {
		// Negative values clamp to zero, e.g. -3 becomes 0.
		this.lastIndex = lastIndex >= 0 ? lastIndex : 0;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;

		// On login, all account fields are written in one commit together with the flag.
		if (loggedIn) {
			prefs.edit().putString("name", name).putString("pass", password)
					.putBoolean("is_loogedin", this.loggedIn)
					.putString("cookie", cookie)
					.putInt("accountType", accountType).commit();

			if (this.isActiveToday()) {
				ServiceRouter.startRoute(context, "replies_pull");
			}
		} else {
			// Logging out clears password, cookie and display name in memory and writes an empty
			// name and type 0 to preferences. The in-memory name and accountType keep their
			// values.
			password = "";
			cookie = "";
			displayName = "";

			prefs.edit().putString("name", "").putString("pass", password)
					.putString("cookie", cookie)
					.putBoolean("is_loogedin", this.loggedIn)
					.putInt("accountType", 0).commit();
		}
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	/**
	 * Not persisted here; setLoggedIn(true) is what writes the name to preferences.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String pass) {
		this.password = pass;
	}

	public void setRetryCount(int retryCount) {
		// Negative counts clamp to zero.
		this.retryCount = retryCount >= 0 ? retryCount : 0;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getAccountType() {
		return accountType;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public int getLastIndex() {
		return lastIndex;
	}

	public int getLimit() {
		return maxCount;
	}

}
