package me.garsavio.Common.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.garsavio.G7Annotation.service.ServiceRouter;

/**
 * Restarts the background pull and push services after the device boots. The services schedule
 * their own next run through AlarmReceiver.
 */
public class BootBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Started by route name; the three names must match the routes the services are registered
        // under.
        ServiceRouter.startRoute(context, "news_pull");
        ServiceRouter.startRoute(context, "replies_pull");
        ServiceRouter.startRoute(context, "replies_push");
    }
}
