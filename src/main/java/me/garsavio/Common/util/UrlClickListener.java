/*
 * Click handler that, on every click, opens the captured URL through Router.openUrl with the
 * stored activity and params. ViewClickBinder.bindUrlClick creates it.
 */
package me.garsavio.Common.util;

import android.app.Activity;
import android.view.View;

import me.garsavio.G7Annotation.router.Router;

final class UrlClickListener implements View.OnClickListener {
  final Activity activity;
  final String url;
  final Object[] params;

  UrlClickListener(Activity activity, String url, Object[] params) {
    this.activity = activity;
    this.url = url;
    this.params = params;
  }

  @Override
  public void onClick(View v) {
    Router.openUrl(this.activity, this.url, this.params);
  }
}
