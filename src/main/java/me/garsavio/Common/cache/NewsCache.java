/*
 * Singleton list cache of news that builds the favourites list or delete request for category code
 * 4 and reports login state through AccountManager.
 */
package me.garsavio.Common.cache;

import android.content.Context;

import java.util.ArrayList;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.FavorDeleteRequest;
import me.garsavio.Common.api.FavorListRequest;

/**
 * 新闻缓存。
 */
public class NewsCache extends StringListCache {
	private static NewsCache instance = null;

	/**
	 * Creates one instance lazily, and any later ctx is ignored.
	 */
	public static NewsCache getInstance(Context ctx) {
		if (instance == null) {
			instance = new NewsCache(ctx);
		}

		return instance;
	}

	private NewsCache(Context context) {
		super(context);
	}

	@Override
	protected ApiRequest createRequest(String val, boolean result) {
		// When result is true the whole local list goes into a FavorListRequest; otherwise only
		// val goes into a FavorDeleteRequest.
		if (result) {
			ArrayList<String> info = (ArrayList<String>)getLocalData();
			return new FavorListRequest(info, 4, null);
		} else {
			return new FavorDeleteRequest(val, 4, null);
		}
	}

	@Override
	public boolean isLoggedIn() {
		return AccountManager.getInstance(getContext().getApplicationContext()).isLoggedIn();
	}

	/**
	 * Left empty, so the callback passed here is never invoked.
	 */
	@Override
	public void getRemoteData(Context ctx, DataCallback callback) {
	}
}
