/*
 * Singleton list of search keywords, newest first and capped at MAX_COUNT, saved as newline-joined
 * text after every change. Nothing is fetched from a server.
 */
package me.garsavio.Common.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import me.garsavio.Common.util.StringUtil;

public class SearchHistoryCache extends LocalDataStore
{
    private static SearchHistoryCache instance = null;

    private static final int MAX_COUNT = 20;
    
    public static SearchHistoryCache getInstance()
    {
        if (instance == null)
        {
            instance = new SearchHistoryCache();
        }
        return instance;
    }

    protected String joinLines(ArrayList lines)
    {
        return StringUtil.join("\n", lines);
    }

    /**
     * A keyword already in the list is removed first, so a repeat moves to the front instead of
     * being stored twice: adding b to a, b, c gives b, a, c.
     */
    public void addKeyword(String keyword)
    {
        ArrayList localData = (ArrayList) this.getLocalData();
        for (Iterator iterator = localData.iterator(); iterator.hasNext();)
        {
            String keywordInList = (String) iterator.next();
            if (keywordInList.equals(keyword))
            {
                localData.remove(keywordInList);
                break;
            }
        }
        // The new keyword goes to index 0; past MAX_COUNT the oldest, the last one, is dropped.
        localData.add(0, keyword);
        // Only one entry is dropped per call, which keeps the list at 20 when it started with 20
        // or fewer.
        if (localData.size() > SearchHistoryCache.MAX_COUNT)
        {
            localData.remove(localData.size() - 1);
        }
        this.saveToFile();
    }

    protected ArrayList splitLines(String lineStr)
    {
        ArrayList localData = new ArrayList();
        // Null or empty text gives an empty list. Blank lines between keywords are kept, and a
        // keyword that contains a newline comes back as several entries.
        if (TextUtils.isEmpty(lineStr))
        {
            return localData;
        }
        String[] lines = lineStr.split("\n");
        String[] lineArray = lines;
        for (String lineElem : lineArray)
        {
            localData.add(lineElem);
        }
        return localData;
    }

    public void clearHistory()
    {
        ((ArrayList) this.getLocalData()).clear();
        this.saveToFile();
    }

    public void getRemoteData(Context context, DataCallback callback)
    {
    }

    protected Object localDataFromString(String lines)
    {
        return this.splitLines(lines);
    }

    protected String localDataToString(Object data)
    {
        return this.joinLines(((ArrayList) data));
    }
}
