/*
 * Static helpers that attach click listeners to views, either to open an activity class or a URL,
 * with or without a request code. The id-based helpers look the view up in the activity and do
 * nothing when it is absent. Each call replaces any listener the view already had.
 */
package me.garsavio.Common.util;

import android.app.Activity;
import android.view.View;

public class ViewClickBinder {

	@SuppressWarnings("rawtypes")
	public static void bindActivityClickWithCode(Activity activity,
	  int viewId, int requestCode, Class targetClass, Object... params) {
		View v = activity.findViewById(viewId);
		if (v != null) {
			ActivityWithCodeClickListener listener = new ActivityWithCodeClickListener(activity, requestCode, targetClass, params);
			v.setOnClickListener(listener);
		}
	}


	/**
	 * params is kept as given, so every click reuses the same array.
	 */
	public static void bindUrlClickWithCode(Activity activity, int viewId, int requestCode, String url, Object...params) {
	  View v = activity.findViewById(viewId);
	  if (v != null) {
	    UrlWithCodeClickListener listener = new UrlWithCodeClickListener(activity, url, requestCode, params);
	    v.setOnClickListener(listener);
	  }
	}


	@SuppressWarnings("rawtypes")
	public static void bindActivityClick(Activity activity, int viewId, Class targetClass, Object... params) {

    View v = activity.findViewById(viewId);
    if (v != null) {
    	ActivityClickListener listener = new ActivityClickListener(activity, targetClass, params);
      v.setOnClickListener(listener);
    }
  }

 
  public static void bindUrlClick(Activity activity, int viewId, String url, Object... params) {
    View v = activity.findViewById(viewId);
    if (v != null) {
      UrlClickListener listener = new UrlClickListener(activity, url, params);
      v.setOnClickListener(listener);
    }
  }

  
  @SuppressWarnings("rawtypes")
public static void bindActivityClickOnView(Activity activity, View v, Class targetClass, Object...params) {
    ViewClickListener listener = new ViewClickListener(activity, targetClass, params);
    v.setOnClickListener(listener);
  }

}
