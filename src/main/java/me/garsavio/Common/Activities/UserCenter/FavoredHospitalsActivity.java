/*
 * Lists the user's favored hospitals on the shared list base, with ArticleCache as the local
 * store. Logged in, the request needs no local data. Logged out, it carries ArticleCache's list,
 * which is filled from the hospital ids of every page the base appends. loadData shows the empty
 * state without a request when the user is logged out and the cache is empty.
 */
package me.garsavio.Common.Activities.UserCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.Data.FavoredHospital;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.adapter.FavoredHospitalAdapter;
import me.garsavio.Common.cache.ArticleCache;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.FavorHospitalRequest;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://usercenter/favors/hospitals/")
public class FavoredHospitalsActivity extends RefreshableNLoadMoreListActivity
{
    public FavoredHospitalsActivity()
    {
    }

    @Override
    protected ApiRequest buildRequest(int i, int j)
    {
        // j is unused; only page i reaches the callback, and the logged-out branch sends the
        // cached list rather than a page range.
        if(AccountManager.getInstance(getApplicationContext()).isLoggedIn())
            return new FavorHospitalRequest(createCallback(i));
        else
            return new FavorHospitalRequest((List)ArticleCache.getInstance(getApplicationContext()).getLocalData(), createCallback(i));
    }

    @Override
    public void loadData(boolean flag, boolean flag1)
    {
        // Not logged in and nothing saved locally: show the empty state instead of loading
        if(!AccountManager.getInstance(getApplicationContext()).isLoggedIn() && ((ArrayList)ArticleCache.getInstance(getApplicationContext()).getLocalData()).size() == 0)
        {
            // Items and adapter are cleared together, then the list is put in the empty state with
            // load-more off and the refresh indicator ended, since no response will come to end
            // it.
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
        // The base callback for page i is wrapped in FavoredHospitalsListener together with the
        // activity.
        return new FavoredHospitalsListener(this, super.createCallback(i));
    }

    @Override
    protected void onItemsAppended(List list)
    {
        ArrayList arraylist = new ArrayList(list.size());
        // The empty-bodied loop collects each hospital id into the update clause in list order.
        // For example, a page of two hospitals saves two ids, and an empty page saves none.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(((FavoredHospital)iterator.next()).getHospitalId()));
        ArticleCache.getInstance(getApplicationContext()).saveIds(arraylist);
    }

    @Override
    protected android.widget.AdapterView.OnItemClickListener getItemClickListener()
    {
        return new FavoredHospitalItemClickListener(this);
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutRes.activity_favors_view;
    }

    @Override
    protected BaseListAdapter createAdapter()
    {
        return new FavoredHospitalAdapter(this);
    }
}
