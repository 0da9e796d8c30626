/*
 * Lists the user's favored doctors through the shared refresh-and-load-more list base. A logged-in
 * request is built without local data. A logged-out request carries the doctor list held in
 * NewsCache, and each page the base appends writes its doctor ids back into that cache, so a later
 * logged-out visit can rebuild the list. loadData skips the request when the user is logged out
 * and that cache is empty.
 */
package me.garsavio.Common.Activities.UserCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.Data.FavoredDoctor;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.adapter.FavoredDoctorAdapter;
import me.garsavio.Common.cache.NewsCache;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.FavoredDoctorRequest;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://usercenter/favors/doctors/")
public class FavoredDoctorsActivity extends RefreshableNLoadMoreListActivity
{
    public FavoredDoctorsActivity()
    {
    }

    @Override
    protected ApiRequest buildRequest(int i, int j)
    {
        // Only i is used, to make the callback; j is ignored. The logged-out branch passes the
        // cached list instead of paging.
        if(AccountManager.getInstance(getApplicationContext()).isLoggedIn())
            return new FavoredDoctorRequest(createCallback(i));
        else
            return new FavoredDoctorRequest((List)NewsCache.getInstance(getApplicationContext()).getLocalData(), createCallback(i));
    }

    @Override
    public void loadData(boolean flag, boolean flag1)
    {
        // Not logged in and nothing saved locally: show the empty state instead of loading
        if(!AccountManager.getInstance(getApplicationContext()).isLoggedIn() && ((ArrayList)NewsCache.getInstance(getApplicationContext()).getLocalData()).size() == 0)
        {
            // The activity's item list and the adapter are both cleared so they stay in step.
            // Load-more is turned off, and the refresh indicator is ended here because no request
            // will arrive to end it.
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
        // The base callback for page i is kept and handed, with the activity, to
        // FavoredDoctorsListener.
        RequestListener requestlistener = super.createCallback(i);
        return new FavoredDoctorsListener(this, requestlistener);
    }

    @Override
    protected void onItemsAppended(List list)
    {
        // The for loop has an empty body: its update clause adds each item's doctor id in list
        // order. A page of three doctors saves three ids, and an empty page saves an empty list.
        ArrayList arraylist = new ArrayList(list.size());
        for(Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(((FavoredDoctor)iterator.next()).getDoctorId()));
        NewsCache.getInstance(getApplicationContext()).saveIds(arraylist);
    }

    @Override
    protected android.widget.AdapterView.OnItemClickListener getItemClickListener()
    {
        return new FavoredDoctorItemClickListener(this);
    }

    @Override
    protected int getPageSize()
    {
        return 0;
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutRes.activity_favors_view;
    }

    @Override
    protected BaseListAdapter createAdapter()
    {
        return new FavoredDoctorAdapter(this);
    }
}
