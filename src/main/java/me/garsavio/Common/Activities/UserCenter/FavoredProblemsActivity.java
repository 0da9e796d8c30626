/*
 * Lists favored clinic problems on the shared list base, with RecentViewCache as the local store.
 * Logged-in requests are paged by i and j. Logged-out requests carry RecentViewCache's list, which
 * is filled from the problem ids of each page the base appends. loadData shows the empty state
 * without a request when the user is logged out and that cache is empty.
 */
package me.garsavio.Common.Activities.UserCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.adapter.ClinicProblemAdapter;
import me.garsavio.Common.cache.RecentViewCache;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.CollectedProblemsRequest;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://usercenter/favors/problems/")
public class FavoredProblemsActivity extends RefreshableNLoadMoreListActivity
{

    public FavoredProblemsActivity()
    {
    }

    @Override
    protected ApiRequest buildRequest(int i, int j)
    {
        // Paging by i and j applies only when logged in; the logged-out request sends the cached
        // list and no page range.
        if(AccountManager.getInstance(getApplicationContext()).isLoggedIn())
            return new CollectedProblemsRequest(i, j, createCallback(i));
        else
            return new CollectedProblemsRequest((List)RecentViewCache.getInstance(getApplicationContext()).getLocalData(), createCallback(i));
    }

    @Override
    public void loadData(boolean flag, boolean flag1)
    {
        // Not logged in and nothing saved locally: show the empty state instead of loading
        if(!AccountManager.getInstance(getApplicationContext()).isLoggedIn() && ((ArrayList)RecentViewCache.getInstance(getApplicationContext()).getLocalData()).size() == 0)
        {
            // Clearing both items and adapter keeps them consistent. Load-more is disabled and the
            // refresh is ended by hand because no request follows to end it.
            items.clear();
            adapter.clearData();
            refreshView.setState(LoadState.EMPTY, StringResources.no_content);
            refreshView.getListView().setLoadMoreEnabled(false);
            refreshView.getListView().onRefreshComplete();
            refreshView.getListView().requestLayout();
            return;
        } else
        {
            super.loadData(flag, flag1);
            return;
        }
    }

    @Override
    protected RequestListener createCallback(int i)
    {
        // The base callback for page i is passed to FavoredProblemsListener with the activity.
        return new FavoredProblemsListener(this, super.createCallback(i));
    }

    @Override
    protected void onItemsAppended(List list)
    {
        ArrayList arraylist = new ArrayList(list.size());
        // The loop body is empty; the update clause adds each problem id in order. Three problems
        // yield three ids, and an empty page yields an empty list.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(((ClinicProblem)iterator.next()).getProblemId()));
        RecentViewCache.getInstance(getApplicationContext()).saveIds(arraylist);
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutRes.activity_favors_view;
    }

    @Override
    protected android.widget.AdapterView.OnItemClickListener getItemClickListener()
    {
        return new FavoredProblemItemClickListener(this);
    }

    @Override
    protected BaseListAdapter createAdapter()
    {
        return new ClinicProblemAdapter(this);
    }
}
