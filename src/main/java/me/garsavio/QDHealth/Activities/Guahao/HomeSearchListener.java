/*
 * Routes a non-empty search query from the home screen to the guahao search page. Null or empty
 * queries are ignored, since TextUtils.isEmpty treats both alike.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.text.TextUtils;

import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.search.OnSearchListener;

final class HomeSearchListener
  implements OnSearchListener
{
  final GuahaoHomeActivity activity;

  HomeSearchListener(GuahaoHomeActivity paramGuahaoHomeActivity)
  {
    this.activity = paramGuahaoHomeActivity;
  }

  @Override
  public final void onSearch(String paramString)
  {
    if (!TextUtils.isEmpty(paramString))
      Router.open(this.activity, "qd://guahao/search/", new Object[] { "query", paramString });
  }
}
