/*
 * Click handler that passes its captured activity, URL, request code and params to
 * Router.openUrlForResult on each click. ViewClickBinder.bindUrlClickWithCode creates it once the
 * view is found by id.
 */
package me.garsavio.Common.util;

import android.app.Activity;
import android.view.View;

import me.garsavio.G7Annotation.router.Router;

final class UrlWithCodeClickListener implements View.OnClickListener {
  final Activity activity;
  final String url;
  final int requestCode;
  final Object[] params;

  UrlWithCodeClickListener(Activity activity, String url, int requestCode, Object[] params) {
    this.activity = activity;
    this.url = url;
    this.requestCode = requestCode;
    this.params = params;
  }

  @Override
  public void onClick(View v) {
    Router.openUrlForResult(this.activity, this.url, this.requestCode, this.params);
  }
}
