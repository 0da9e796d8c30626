/*
 * Gives the tip activities one shared subscribe entry point that takes date fields.
 */
package me.garsavio.Common.Activities.MediaCenter;

public interface SubscriptionSubmitter {
    public abstract void submitSubscription(String dateType, String dateMonthAndDay, String mensesDate, String confinementDate);
}
