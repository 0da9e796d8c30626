/*
 * Writes objects to the debug log under the class's simple name as tag, and writes a Throwable as
 * its full stack-trace text instead of its toString.
 */
package me.garsavio.G7Annotation.Utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
    private static final String TAG = Logger.class.getSimpleName();

    /**
     * Prints the trace into an in-memory writer and returns the collected text.
     */
    public static String stackTraceToString(Throwable e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    public static void log(Object obj) {
        logObject(TAG, obj);
    }

    private static void logObject(String tag, Object obj) {
        // Null is ignored rather than logged.
        if (obj != null) {
            if (obj instanceof Throwable) {
                logThrowable(tag, (Throwable) obj);
            } else {
                Log.d(tag, obj.toString());
            }
        }
    }

    private static void logThrowable(String tag, Throwable e) {
        Log.d(tag, stackTraceToString(e));
    }
}
