/*
 * Starts a service named in a received broadcast. It logs the receipt time at error level, reads a
 * fully qualified class name from the intent's "n" extra, and starts that class as a service.
 */
package me.garsavio.Common.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("AlarmReceiver", new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()) + ": Received broadcast");
        String name = intent.getExtras().getString("n");
        try {
            // If the name matches no class, the stack trace is printed and nothing is started.
            Class<?> clzz = Class.forName(name);
            context.startService(new Intent(context, (Class) clzz));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
