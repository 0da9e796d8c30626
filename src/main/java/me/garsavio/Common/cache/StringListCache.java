/*
 * Abstract base for a saved, ordered list of strings, stored as newline-separated text. toggleItem
 * first changes the local list and saves it. Then, if the subclass reports a login, it queues the
 * request that createRequest builds on a NetworkWorker made on first use. The context is held
 * weakly and serves both the worker and getContext.
 */
package me.garsavio.Common.cache;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.NetworkWorker;
import me.garsavio.Common.util.StringUtil;

/**
 * @filename:       me.garsavio.Common.cache.StringListCache
 * @description:    保存一串有序列表的基类
 */
public abstract class StringListCache extends LocalDataStore
{
    /**
     * Once the context is collected, getContext returns null, and a worker created after that is
     * given null.
     */
    private WeakReference contextRef = null;

    private NetworkWorker scheduler = null;

    public StringListCache(Context context)
    {
        super();
        this.contextRef = new WeakReference(context);
    }

    /**
     * Linear scan with equals that returns the first match, so a null item is never found.
     */
    private int indexOf(String string)
    {
        ArrayList localData = (ArrayList) getLocalData();
        int i = 0;
        while (i < localData.size())
        {
            if (((String) localData.get(i)).equals(string))
            {
                return i;
            }
            i++;
        }
        return -1;
    }

    private NetworkWorker getScheduler2()
    {
        if (this.scheduler == null)
        {
            this.scheduler = new NetworkWorker((Context) this.contextRef.get());
        }
        return this.scheduler;
    }

    private void scheduleRequest(String item, boolean isAdd)
    {
        getScheduler2().enqueue(createRequest(item, isAdd));
    }

    protected abstract ApiRequest createRequest(String item, boolean isAdd);

    protected String joinLines(ArrayList list)
    {
        if ((list == null) || (list.size() == 0))
        {
            return "";
        }
        return StringUtil.join("\n", list);
    }

    protected ArrayList parseLines(String string)
    {
        ArrayList arrList = new ArrayList();
        if (TextUtils.isEmpty(string))
        {
            return arrList;
        }
        // Empty lines are dropped, so a list saved as an empty string reloads as an empty list.
        String[] arr = string.split("\n");
        String[] stringArr = arr;

        for (String elem : stringArr)
        {
            if (!TextUtils.isEmpty(elem))
            {
                arrList.add(elem);
            }
        }
        return arrList;
    }

    /**
     * isAdd is true when the item is absent: with x stored, toggling y appends it and toggling x
     * removes it. The callback gets true right away, before any request finishes, even when an
     * empty item left the list unchanged.
     */
    public void toggleItem(String item, LoadCallback callback)
    {
        boolean isAdd = !this.containsItem(item);
        this.updateLocalData(item, isAdd);
        if (isLoggedIn())
        {
            this.scheduleRequest(item, isAdd);
        }
        if (callback != null)
        {
            callback.onResult(true);
        }
    }

    protected void updateLocalData(String string, boolean isAdd)
    {
        // Empty strings are ignored and nothing is saved; a removal drops only the first equal
        // entry, and an add appends to the end.
        if (!TextUtils.isEmpty(string))
        {
            ArrayList localData = (ArrayList) this.getLocalData();
            if (!isAdd)
            {
                localData.remove(string);
            }
            else
            {
                localData.add(string);
            }
            this.saveToFile();
        }
    }

    /**
     * Each item is checked against the list as it grows, so duplicates within items are added
     * once; the list is saved once at the end and no request is sent.
     */
    public void addItems(List items)
    {
        for (Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            String item = (String) iterator.next();
            if (!this.containsItem(item))
            {
                ArrayList localData = (ArrayList) this.getLocalData();
                localData.add(item);
            }
        }
        this.saveToFile();
    }

    public boolean containsItem(String item)
    {
        return this.indexOf(item) >= 0;
    }

    /*
     * The screens call the methods above under other names; each forwards to its counterpart.
     */

    /**
     * Replaces the local list with the ids the server listed, and saves it.
     */
    public void saveIds(List ids)
    {
        // The list is copied, so later changes to ids do not reach the cache; duplicates in ids
        // are kept.
        this.setLocalData(new ArrayList(ids));
        this.saveToFile();
    }

    public void saveLocalData(List ids)
    {
        this.saveIds(ids);
    }

    public void toggleFavorite(String item, LoadCallback callback)
    {
        this.toggleItem(item, callback);
    }

    /**
     * This toggles as well, so calling it on an item already present removes that item.
     */
    public void addFavorite(String item, LoadCallback callback)
    {
        this.toggleItem(item, callback);
    }

    public boolean isFavored(String item)
    {
        return this.containsItem(item);
    }

    public boolean isCollected(String item)
    {
        return this.containsItem(item);
    }

    public Context getContext()
    {
        return (Context) this.contextRef.get();
    }

    public abstract boolean isLoggedIn();

    protected Object localDataFromString(String text)
    {
        return this.parseLines(text);
    }

    protected String localDataToString(Object data)
    {
        return this.joinLines(((ArrayList) data));
    }

}
