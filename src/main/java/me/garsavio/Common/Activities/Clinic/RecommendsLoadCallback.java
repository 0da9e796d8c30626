/*
 * Receives pages of doctor recommendations for ClinicDocRecommendsActivity, storing them in
 * docRecommends and updating recommendView. It writes the same scrolling field as
 * ProblemsLoadCallback, so whichever callback ran last decides its value. finishRecommendRefresh
 * runs once on every path.
 */
package me.garsavio.Common.Activities.Clinic;

import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.View.LoadState;
import me.garsavio.resources.StringResources;

class RecommendsLoadCallback
  implements RequestListener
{
  final ClinicDocRecommendsActivity activity;
  final boolean refresh;

  RecommendsLoadCallback(ClinicDocRecommendsActivity activity, boolean refresh)
  {
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public void onError(ApiRequest request, Exception exception)
  {
    // A failed first load shows an error state. A failed refresh toasts and redraws the current
    // rows.
    if (!this.refresh)
    {
      this.activity.recommendView.setStatus(LoadState.ERROR, StringResources.list_history_failed);
    }
    else
    {
      Toast.makeText(this.activity, StringResources.default_network_error, 0).show();
      ((BaseAdapter)this.activity.recommendView.getListView().getAdapter()).notifyDataSetChanged();
    }
    this.activity.finishRecommendRefresh();
  }

  @Override
  public void onResult(ApiRequest request, Result response)
  {
    ArrayList result = (ArrayList)response.getValue();
    if (!this.refresh)
    {
      // Tabs are shown after the first load, before the result is checked.
      this.activity.showTabs();
    }
    if (result == null)
      onError(request, null);
    else
    {
      // 21 items means another page exists, and the extra 21st item is dropped. For example, 21
      // items keep 20, and 8 items turn paging off.
      this.activity.scrolling = (21 == result.size());
      if (this.activity.scrolling)
      {
        result.remove(20);
      }
      else
      {
          this.activity.recommendView.getListView().setLoadMoreEnabled(false);
      }
      // Replaces the list on the first load and appends on refresh. refreshRecommends then
      // receives the same flag.
      if (!this.refresh)
      {
          this.activity.docRecommends = result;
      }
      else if (result != null)
      {
          this.activity.docRecommends.addAll(result);
      }
      this.activity.refreshRecommends(this.refresh);
      this.activity.finishRecommendRefresh();
    }
  }
}
