/*
 * Click handler that holds an activity, a request code, a target class and params, and passes all
 * four unchanged to ActivityLauncher.launchForResult on each click. Every click reuses the same
 * request code. ViewClickBinder.bindActivityClickWithCode builds it after it finds the view by id.
 */
package me.garsavio.Common.util;

import android.app.Activity;
import android.view.View;

import me.garsavio.G7Annotation.router.ActivityLauncher;

final class ActivityWithCodeClickListener implements View.OnClickListener {
	  final Activity activity;
	  final int requestCode;
	  @SuppressWarnings("rawtypes")
	  final Class targetClass;
	  final Object[] params;

	  @SuppressWarnings("rawtypes")
	  ActivityWithCodeClickListener(Activity activity, int requestCode, Class targetClass, Object[] params) {
	    this.activity = activity;
	    this.requestCode = requestCode;
	    this.targetClass = targetClass;
	    this.params = params;
	  }

	  @Override
	  @SuppressWarnings({ "rawtypes" })
	  public void onClick(View v) {
	    ActivityLauncher.launchForResult(this.activity, this.requestCode, this.targetClass, params);
	  }
}
