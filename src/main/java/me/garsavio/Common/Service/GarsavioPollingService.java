/*
 * Base class for services that poll repeatedly: each start command calls the subclass's poll.
 * scheduleAlarm sets an AlarmManager broadcast to AlarmReceiver that names the subclass in the
 * extra n, so the service is started again later. Each subclass gets its own preferences file
 * named after its class, where the pending alarm time is kept under t so alarms do not pile up.
 * One static handler is shared by every subclass.
 */
package me.garsavio.Common.Service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import java.util.Random;

import me.garsavio.Common.BroadcastReceiver.AlarmReceiver;

/**
 * 轮询服务的基类
 */
public abstract class GarsavioPollingService extends Service {

    private static Handler mainHandler = new Handler();

    protected Handler getHandler() {
        return mainHandler;
    }

    protected abstract void poll();

    private SharedPreferences prefs = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 设定一个Alarm，到时通过广播再次启动服务 <br/>
     *
     * @param delaySeconds 多少秒后启动Alarm
     */
    protected void scheduleAlarm(long delaySeconds) {
        SharedPreferences prefs = getPrefs();

        /*
         * 如果存在的话，且没有过期的话，就不发送新的Alarm了
         */
        long time = prefs.getLong("t", 0);
        // A stored trigger time still in the future means an alarm is pending, so none is added;
        // once that time has passed, a new one is set.
        if (time > System.currentTimeMillis()) {
            return;
        }

        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.putExtra("n", getClass().getName());
        // a request code of each service's own: intents that differ only in extras are one PendingIntent
        PendingIntent sender = PendingIntent.getBroadcast(this, getClass().getName().hashCode(), intent, 0);

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        long current = System.currentTimeMillis();
        long delayTime;

        /* 加上随机的延时，保证每个人的启动时间不一样 */
        delayTime = current + (delaySeconds * 1000) + (new Random(current).nextInt(5000));
        am.set(AlarmManager.RTC_WAKEUP, delayTime, sender);

        // Saved after the alarm is set so that the check above finds the pending time on the next
        // call.
        prefs.edit().putLong("t", delayTime).commit();
    }

    /**
     * 安排下一次轮询：delaySeconds秒后由Alarm再次启动服务（listener调用的名字，同scheduleAlarm）<br/>
     */
    protected void scheduleNext(int delaySeconds) {
        scheduleAlarm(delaySeconds);
    }

    protected SharedPreferences getPrefs() {
        if (prefs == null) {
            // Opened lazily and named by the runtime class, so two subclasses never share keys
            // such as t or failed.
            prefs = getSharedPreferences(getClass().getName(), 0);
        }
        return prefs;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);
        // poll runs on every start, whether the alarm or something else triggered it.
        poll();
        return START_STICKY;
    }
}
