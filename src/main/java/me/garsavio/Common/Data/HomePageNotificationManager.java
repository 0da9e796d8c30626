/*
 * Keeps one shared, first-in-first-out queue of home page notifications, each a pair of text and
 * an Intent. addNotification appends to the tail, getNotification peeks at the head without
 * removing it, and removeFirstNotification drops the head. Callers peek first, then remove once
 * the entry is handled.
 */
package me.garsavio.Common.Data;

import android.content.Intent;
import android.util.Pair;

import java.util.ArrayList;

public class HomePageNotificationManager {
    private static HomePageNotificationManager sHomePageNotificationManager;
    private ArrayList mNotificationList = new ArrayList();

    /**
     * Created on the first call and the same instance is returned afterwards, so all callers share
     * one queue.
     */
    public static HomePageNotificationManager sharedInstance() {
        if (sHomePageNotificationManager == null) {
            sHomePageNotificationManager = new HomePageNotificationManager();
        }
        return sHomePageNotificationManager;
    }

    public void addNotification(String text, Intent intent) {
        this.mNotificationList.add(new Pair(text, intent));
    }

    /**
     * Returns null when the queue is empty; otherwise it returns the oldest entry and leaves it in
     * place.
     */
    public Pair getNotification() {
        if (this.mNotificationList.size() > 0) {
            return (Pair) this.mNotificationList.get(0);
        }
        return null;
    }

    /**
     * Does nothing on an empty queue, so an extra call is harmless.
     */
    public void removeFirstNotification() {
        if (this.mNotificationList.size() > 0) {
            this.mNotificationList.remove(0);
        }
    }
}
