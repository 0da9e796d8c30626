/*
 * Singleton string list kept only locally, with each toggle reported to the server while the user
 * is logged in.
 */
package me.garsavio.Common.cache;

import android.content.Context;

import java.util.ArrayList;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.FavorListRequest;
import me.garsavio.Common.api.ProblemCollectRequest;

public class RecentViewCache extends StringListCache
{
    private static RecentViewCache instance = null;

    /**
     * The first caller's context is kept, weakly, for the life of the singleton.
     */
    public static RecentViewCache getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new RecentViewCache(context);
        }
        return instance;
    }

    private RecentViewCache(Context context)
    {
        super(context);
    }

    /**
     * toggleItem has already changed the list, so an add sends the whole updated list with 2,
     * while a removal sends only the item.
     */
    protected ApiRequest createRequest(String item, boolean isAdd)
    {
        return isAdd ? new FavorListRequest(((ArrayList) this.getLocalData()), 2, null)
                : new ProblemCollectRequest(item, null);
    }

    public void getRemoteData(Context context, DataCallback callback)
    {
    }

    public boolean isLoggedIn()
    {
        return AccountManager.getInstance(this.getContext().getApplicationContext()).isLoggedIn();
    }
}
