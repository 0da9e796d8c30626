/*
 * Singleton list cache of doctors that uses category code 1 for favourites requests. An int flag
 * selects the stored key: flag 1 stores the ID with a leading "-", and any other flag stores it
 * bare. Toggling and lookups must therefore pass the same flag to reach the same entry.
 */
package me.garsavio.Common.cache;

import android.content.Context;

import java.util.ArrayList;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.FavorDeleteRequest;
import me.garsavio.Common.api.FavorListRequest;

/**
 * 医生缓存。
 */
public class DocCache extends StringListCache {
	private static DocCache instance = null;

	public static DocCache getInstance(Context ctx) {
		if (instance == null) {
			instance = new DocCache(ctx);
		}

		return instance;
	}

	private DocCache(Context context) {
		super(context);
	}

	// 标志为1时在值前加"-"
	private String withPrefix(String val, int t) {
		// Example: val "42" with t 1 gives "-42", and with t 0 gives "42".
		if (t == 1) {
			return "-" + val;
		} else {
			return val;
		}
	}

	@Override
	protected ApiRequest createRequest(String val, boolean result) {
		// When result is true the whole local list goes into a FavorListRequest; otherwise only
		// val goes into a FavorDeleteRequest.
		if (result) {
			ArrayList<String> info = (ArrayList<String>)getLocalData();
			return new FavorListRequest(info, 1, null);
		} else {
			return new FavorDeleteRequest(val, 1, null);
		}
	}

	/**
	 * @param val 医生ID
	 * @param sign 标志
	 * @param callback 回调
	 */
	public void loadWithCallback(String val, int sign, LoadCallback callback) {
		// Passes the flag-prefixed key to the base toggleItem.
		super.toggleItem(withPrefix(val, sign), callback);
	}

	@Override
	public boolean isLoggedIn() {
		return AccountManager.getInstance(getContext().getApplicationContext()).isLoggedIn();
	}

	/**
	 * 判断是否已缓存
	 * @param val 医生ID
	 * @param t 标志
	 * @return 是否缓存此医生
	 */
	public boolean isCached(String val, int t) {
		return super.containsItem(withPrefix(val, t));
	}

	@Override
	public void getRemoteData(Context ctx, DataCallback callback) {
	}
}
