/*
 * Date helpers: a relative "time ago" label chosen by elapsed seconds, and today's date from a
 * per-thread year-month-day formatter.
 */
package me.garsavio.Common.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.garsavio.resources.StringResources;

public final class DateUtil {
	/**
	 * These ThreadLocal subclasses give each thread its own SimpleDateFormat on its first get().
	 */
	private static ThreadLocal shortDateFormats = new ShortDateThreadLocal();
	private static ThreadLocal usDateFormats = new UsDateThreadLocal();
	private static ThreadLocal isoDateFormats = new IsoDateThreadLocal();

	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH");

	/**
	 * 获得当前时间戳
	 */
	public static long currentMillis() {
		return System.currentTimeMillis();
	}
	
	public static String formatRelativeTime(Context context, Date date) {
		// Elapsed whole seconds. A date in the future gives a negative value and so the just-now
		// text. Example: 5400 s is past 3600 but under 86400, so hours_ago receives 1.
		long diff = (new Date().getTime() - date.getTime()) / 1000;
		if (diff < 60) {
			return context.getString(StringResources.just_now);
		} else if (diff < 60 * 60) {
			return String.format(context.getString(StringResources.minutes_ago), diff / 60);
		} else if (diff < 60 * 60 * 24) {
			return String.format(context.getString(StringResources.hours_ago), diff / 60 / 60);
		} else if (diff < 60 * 60 * 24 * 3) {
			return String.format(context.getString(StringResources.days_ago), diff / 60 / 60 / 24);
		} else {
			return dateTimeFormat.format(date);
		}
	}
	
	public static String getTodayDate() {
	  return ((SimpleDateFormat) isoDateFormats.get()).format(new Date(currentMillis()));
  }
	
}
