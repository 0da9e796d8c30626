/*
 * Lists favored news on the shared list base. Every request is paged by i and j whatever the login
 * state, with no cache fallback or empty-state shortcut. Rows use SearchNewsAdapter.
 */
package me.garsavio.Common.Activities.UserCenter;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.adapter.SearchNewsAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.FavorNewsRequest;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;

@Route(url = "garsavio://usercenter/favors/news/")
public class FavoredNewsActivity extends RefreshableNLoadMoreListActivity
{
    public FavoredNewsActivity()
    {
    }

    @Override
    protected ApiRequest buildRequest(int i, int j)
    {
        // Both page arguments go to the server request.
        return new FavorNewsRequest(i, j, createCallback(i));
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutRes.activity_favors_view;
    }

    @Override
    protected android.widget.AdapterView.OnItemClickListener getItemClickListener()
    {
        return new FavoredNewsItemClickListener(this);
    }

    @Override
    protected RequestListener createCallback(int i)
    {
        // The base callback for page i is wrapped in FavoredNewsListener along with the activity.
        return new FavoredNewsListener(this, super.createCallback(i));
    }

    @Override
    protected BaseListAdapter createAdapter()
    {
        return new SearchNewsAdapter(this);
    }
}
