/*
 * Singleton list cache of articles that builds the favourites list or delete request for category
 * code 3 and reports login state through AccountManager.
 */
package me.garsavio.Common.cache;

import android.content.Context;

import java.util.ArrayList;

import me.garsavio.Common.api.FavorDeleteRequest;
import me.garsavio.Common.api.FavorListRequest;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.account.AccountManager;

/**
 * 文章缓存。
 */
public class ArticleCache extends StringListCache {
	private static ArticleCache instance = null;

	/**
	 * Creates one instance lazily, and any later ctx is ignored.
	 */
	public static ArticleCache getInstance(Context ctx) {
		if (instance == null) {
			instance = new ArticleCache(ctx);
		}

		return instance;
	}

	private ArticleCache(Context context) {
		super(context);
	}

	@Override
	protected ApiRequest createRequest(String val, boolean result) {
		// When result is true the whole local list goes into a FavorListRequest; otherwise only
		// val goes into a FavorDeleteRequest.
		if (result) {
			ArrayList<String> info = (ArrayList<String>)getLocalData();
			return new FavorListRequest(info, 3, null);
		} else {
			return new FavorDeleteRequest(val, 3, null);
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
