/*
 * Process-wide PIN lock kept entirely in static fields. hasPinCode loads the stored PIN once,
 * setPinCode writes it with commit, and checkPinCode compares input with it. isLocked combines
 * that state with the stop and start times recorded around a session.
 */
package me.garsavio.Common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PinLock
{
    private static String pinCode = null;

    /**
     * Starts true and turns false only after a correct checkPinCode; while it is true, isLocked
     * reports locked whenever a PIN exists.
     */
    private static boolean pinVerified = true;

    private static long lastStartTime = 0L;

    private static long lastStopTime = 0L;

    private static boolean locked = true;

    private static boolean disabled = false;

    private static SharedPreferences prefs;

    public static void recordSession()
    {
        // Stop is recorded first, then start, at nearly the same moment, leaving a gap near 0 ms,
        // well inside isLocked's minute.
        recordStopTime();
        recordStartTime();
    }

    public static void setPinCode(Context context, String value)
    {
        if (value == null)
        {
            value = "";
        }
        if (prefs == null)
        {
            prefs = context.getSharedPreferences("pinCode", 0);
        }
        pinCode = value;
        prefs.edit().putString("pinCode", value).commit();
        locked = false;
    }

    public static void setDisabled(boolean disabled)
    {
        PinLock.disabled = disabled;
    }

    public static boolean hasPinCode(Context context)
    {
        if (prefs == null)
        {
            prefs = context.getSharedPreferences("pinCode", 0);
            pinCode = prefs.getString("pinCode", "");
        }
        return (pinCode != null) && (!TextUtils.isEmpty(pinCode));
    }

    public static boolean checkPinCode(String value)
    {
        // An empty input never matches, so this always fails while no PIN is stored.
        boolean result = !TextUtils.isEmpty(value) && value.equals(pinCode);
        if (result)
        {
            locked = false;
            pinVerified = false;
        }
        return result;
    }

    public static void recordStartTime()
    {
        lastStartTime = System.currentTimeMillis();
    }

    public static boolean isLocked(Context context)
    {
        if ((!PinLock.hasPinCode(context)) || disabled)
        {
            return false;
        }
        // Locked when start minus stop exceeds 60000 ms: stop at 10,000 and start at 75,000 give
        // 65,000, so locked. locked is rewritten on every call, so markUnlocked and setPinCode
        // hold only until the next check.
        if (pinVerified || lastStartTime - lastStopTime > 60000L)
        {
            locked = true;
        }
        else
        {
            locked = false;
        }
        return locked;
    }

    public static void recordStopTime()
    {
        lastStopTime = System.currentTimeMillis();
    }

    public static void markUnlocked()
    {
        locked = false;

    }

    public static boolean isDisabled()
    {
        return PinLock.disabled;
    }
}
