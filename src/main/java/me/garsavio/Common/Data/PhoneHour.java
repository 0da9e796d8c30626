/*
 * Holds one day of phone consultation hours: weekday, date, date_str and a list of PhoneAskTime
 * slots under "hour". fromJSONObject replaces the slot list on each call, and toJSONObject writes
 * the same keys back, so parsed data can be written out again. Each PhoneAskTime stores
 * availability as a boolean and writes it as 1 or 0.
 */
package me.garsavio.Common.Data;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneHour
{
    private String mDate;
    private String mDateStr;
    /**
     * Holds PhoneAskTime objects only, as added in fromJSONObject.
     */
    private ArrayList mTimeList = new ArrayList();
    private String mWeekday;
    
    public PhoneHour()
    {
    }
    
    public PhoneHour fromJSONObject(JSONObject jsonobject) {
        try {
            mWeekday = jsonobject.optString("weekday", "");
            mDate = jsonobject.optString("date", "");
            mDateStr = jsonobject.optString("date_str", "");

            // A new list rather than a cleared one, so a list returned earlier by getPhoneTime
            // keeps the old slots.
            mTimeList = new ArrayList();
            JSONArray jsonarray = jsonobject.optJSONArray("hour");
            // getJSONObject throws on a non-object element; the catch then stops the loop, keeping
            // the slots parsed before it and dropping the rest.
            for (int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonObj = jsonarray.getJSONObject(i);
                PhoneAskTime item = new PhoneAskTime();
                
                mTimeList.add(item.fromJSONObject(jsonObj));
            }

        } catch (JSONException e) {
        }
        return this;
    }
    
    public String getDate()
    {
        return mDate;
    }
    
    public String getDateStr()
    {
        return mDateStr;
    }
    
    /**
     * Returns the field itself, not a copy.
     */
    public ArrayList getPhoneTime()
    {
        return mTimeList;
    }
    
    public String getWeekday()
    {
        return mWeekday;
    }
    
    public JSONObject toJSONObject()
    {
        JSONObject jsonobject;
        jsonobject = new JSONObject();
        try
        {
            jsonobject.put("weekday", mWeekday);
            jsonobject.put("date", mDate);
            jsonobject.put("date_str", mDateStr);
            // Slots are written in list order, matching the order they were parsed in.
            JSONArray jsonarray = new JSONArray();
            Iterator iterator = mTimeList.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                PhoneAskTime phoneasktime = (PhoneAskTime)iterator.next();
                jsonarray.put(phoneasktime.toJSONObject());
            } while(true);

            jsonobject.put("hour", jsonarray);
        } catch(JSONException jsonexception) { }

        return jsonobject;
    }
    
    public String toString()
    {
        return toJSONObject().toString();
    }

    /**
     * Holds one time slot with its availability flag, read from and written to JSON under
     * "available" and "time".
     */
    public static class PhoneAskTime {
        private boolean mIsAvailable;
        private String mTime;
        public static final String AVAILABLE="available";
        public static final String TIME="time";
        
        public PhoneAskTime()
        {
        }
        
        public PhoneAskTime fromJSONObject(JSONObject jsonobject)
        {
            // Available only when the value is exactly 1: a missing key gives 0, and 2 gives
            // false.
            mIsAvailable = jsonobject.optInt(AVAILABLE, 0) == 1;
            mTime = jsonobject.optString(TIME, "");
            return this;
        }
        
        public String getTime()
        {
            return mTime;
        }
        
        public boolean isAvailable()
        {
            return mIsAvailable;
        }
        
        public JSONObject toJSONObject()
        {
            JSONObject jsonobject;
            jsonobject = new JSONObject();
            try
            {
                // Written as 1 or 0, so fromJSONObject reads back the same flag.
                jsonobject.put(AVAILABLE, ((int) ((mIsAvailable) ? 1 : 0) ));
                jsonobject.put(TIME, mTime);
            }
            catch(JSONException e) { }
            return jsonobject;
        }
        
        public String toString()
        {
            return toJSONObject().toString();
        }
    }
}
