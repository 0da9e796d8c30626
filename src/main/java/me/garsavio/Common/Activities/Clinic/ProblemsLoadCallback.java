/*
 * Receives pages of clinic problems for ClinicDocRecommendsActivity. It stores them in the
 * activity's problems list and updates the problem view's load state, its paging and its refresh
 * indicator. It writes shared activity fields (scrolling and problems) that the activity then
 * reads. finishProblemRefresh runs exactly once on every path, including a null result.
 */
package me.garsavio.Common.Activities.Clinic;

import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;

import me.garsavio.Common.adapter.ClinicProblemAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.View.LoadState;
import me.garsavio.resources.StringResources;

class ProblemsLoadCallback
  implements RequestListener
{
  final ClinicDocRecommendsActivity activity;
  /**
   * When false, the result replaces the list and errors show in the view. When true, the result is
   * appended and errors show as a toast.
   */
  final boolean refresh;

  ProblemsLoadCallback(ClinicDocRecommendsActivity activity, boolean refresh)
  {
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public void onError(ApiRequest request, Exception exception)
  {
    // A failed first load replaces the list with an error state. A failed refresh keeps the
    // current rows and redraws them.
    if (!this.refresh)
    {
      this.activity.problemView.setStatus(LoadState.ERROR, StringResources.list_history_failed);
    }
    else
    {
      Toast.makeText(this.activity, StringResources.default_network_error, 0).show();
      ClinicProblemAdapter problemAdapter = (ClinicProblemAdapter)this.activity.problemView.getListView().getAdapter();
      ((BaseAdapter)this.activity.problemView.getListView().getAdapter()).notifyDataSetChanged();
    }
    this.activity.finishProblemRefresh();
  }

  @Override
  public void onResult(ApiRequest request,Result response)
  {
    ArrayList result = (ArrayList)response.getValue();
    // Tabs appear after the first load whether or not it returned data.
    if (!this.refresh)
    {
      this.activity.showTabs();
    }
    // A null value is routed to onError with a null exception, and onError does not use the
    // exception.
    if (result == null)
      onError(request, null);
    else
    {
        // The server is read as sending at most 21 items, with 21 meaning more pages exist. For
        // example, 21 items keep 20 and leave paging on, while 15 items keep all 15 and turn
        // paging off.
        activity.scrolling = (21 == result.size());
      if (this.activity.scrolling)
      {
          result.remove(20);
      }
      else
      {
        this.activity.problemView.getListView().setLoadMoreEnabled(false);
      }
      // When refresh is false the list is replaced; otherwise the new page is appended to the
      // existing problems.
      if (!this.refresh)
      {
          activity.problems = result;
      }
      else if (result != null)
      {
          this.activity.problems.addAll(result);
      }
      this.activity.refreshProblems(this.refresh);
      this.activity.finishProblemRefresh();
    }
  }
}
