/*
 * Click handler that behaves like ActivityClickListener: each click calls ActivityLauncher.launch
 * with the captured activity, target class and params. ViewClickBinder uses it when it is given
 * the view itself instead of an id.
 */
package me.garsavio.Common.util;

import android.app.Activity;
import android.view.View;

import me.garsavio.G7Annotation.router.ActivityLauncher;

final class ViewClickListener implements View.OnClickListener {
  final Activity activity;
  @SuppressWarnings("rawtypes")
  final Class targetClass;
  final Object[] params;

  @SuppressWarnings("rawtypes")
  ViewClickListener(Activity activity, Class targetClass, Object[] params) {
    this.activity = activity;
    this.targetClass = targetClass;
    this.params = params;
  }

  
  @Override
  @SuppressWarnings({ "rawtypes" })
  public void onClick(View v) {
      ActivityLauncher.launch(this.activity, this.targetClass, this.params);
  }
}
