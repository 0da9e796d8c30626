/*
 * Holds one DailyRequestData, turned into and out of JSON text by the localData hooks it
 * overrides, and reads it through typed getters. The clinic and news-tab lists fall back to
 * DefaultDailyRequest when they are empty. getRemoteData queues a DailyRequestRequest whose
 * DailyRequestListener saves the result or, after an error, calls scheduleRetry to try again five
 * minutes later.
 */
package me.garsavio.Common.cache;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import me.garsavio.Common.Data.ClinicInfo;
import me.garsavio.Common.Data.DailyRequestData;
import me.garsavio.Common.Data.DefaultDailyRequest;
import me.garsavio.Common.Data.IndexImage;
import me.garsavio.Common.api.DailyRequestRequest;

import org.json.JSONObject;

/**
 * @filename:       me.garsavio.Common.cache.DailyRequestCache
 * @description:    保存首页信息的单例
 */
public class DailyRequestCache extends LocalDataStore
{
    private static DailyRequestCache instance = null;

    public static DailyRequestCache getInstance()
    {
        if (instance == null)
        {
            instance = new DailyRequestCache();
        }
        return instance;
    }

    // Package-private so that DailyRequestListener can retry after a failure
    void scheduleRetry(Context context)
    {
        // The new thread only runs RefreshScheduler, which posts the refresh to the main looper
        // and returns, so the thread ends almost at once.
        new Thread(new RefreshScheduler(this, context)).start();
    }

    /**
     * Always true, so getRemoteData never takes its early return.
     */
    private boolean isEnabled()
    {
        return true;
    }

    /**
     * The saved text is whatever DailyRequestData.toString gives; fromJsonString parses it back
     * with JSONObject, so the two formats must stay in step.
     */
    protected String toJsonString(DailyRequestData data)
    {
        return data.toString();
    }

    /**
     * Scans getClinicList2, so the default clinics are searched when none are stored; for ids 1,
     * 3, 7 and clinicId 3 it returns the second entry, for clinicId 4 null.
     */
    public ClinicInfo getClinicById(int clinicId)
    {
        ArrayList clinicList = this.getClinicList2();
        if (clinicList != null)
        {
            Iterator iterator = clinicList.iterator();
            while (true)
            {
                if (iterator.hasNext())
                {
                    ClinicInfo clinicInfo = (ClinicInfo) iterator.next();
                    if (clinicInfo.getClinicId() != clinicId)
                    {
                        continue;
                    }
                    return clinicInfo;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Any exception while parsing, such as malformed or null text, gives a fresh empty
     * DailyRequestData instead of an error.
     */
    protected DailyRequestData fromJsonString(String string)
    {
        DailyRequestData dailyRequestData;
        try
        {
            JSONObject json = new JSONObject(string);
            dailyRequestData = new DailyRequestData().fromJSONObject(json);
        }
        catch(Exception e)
        {
            dailyRequestData = new DailyRequestData();
        }
        return dailyRequestData;
    }

    /**
     * A null or empty stored list falls back to the default clinics; the cast requires the local
     * data to be a DailyRequestData.
     */
    public ArrayList getClinicList2()
    {
        ArrayList clinicList = ((DailyRequestData) this.getLocalData()).getClinicList();
        return (clinicList == null) || (clinicList.size() == 0) ? DefaultDailyRequest.getDefaultClinic()
                : clinicList;
    }

    public ArrayList getNewsTabList2()
    {
        ArrayList newsTabList = ((DailyRequestData) this.getLocalData()).getNewsTabList();
        return (newsTabList == null) || (newsTabList.size() == 0) ? DefaultDailyRequest
                .getDefaultNewsTabList() : newsTabList;
    }

    /**
     * Unlike the list getters, this and the next two pass the stored value through with no
     * default.
     */
    public String getSymptomDesc()
    {
        return ((DailyRequestData) this.getLocalData()).getSymptomDescInfo();
    }

    public String getContactNumber2()
    {
        return ((DailyRequestData) this.getLocalData()).getContactNumber();
    }

    public IndexImage getIndexImage2()
    {
        return ((DailyRequestData) this.getLocalData()).getIndexImage();
    }

    /**
     * The callback is not used; the result reaches the store only through DailyRequestListener
     * once the queued request completes.
     */
    public void getRemoteData(Context context, DataCallback callback)
    {
        if (!this.isEnabled())
        {
            return;
        }
        Log.v("Garsavio", "Begin to get daily request...");
        this.getScheduler(context).enqueue(
                new DailyRequestRequest(new DailyRequestListener(this, context)));
    }

    protected Object localDataFromString(String string)
    {
        return this.fromJsonString(string);
    }

    protected String localDataToString(Object data)
    {
        return this.toJsonString((DailyRequestData) data);
    }

}
