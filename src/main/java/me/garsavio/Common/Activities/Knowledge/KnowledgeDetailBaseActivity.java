/*
 * Gives detail screens one load cycle. onResume calls loadData while loaded is false, and loadData
 * shows the loading state and sends a GET ModelRequest built from the subclass's url and model
 * class with a DetailLoadCallback. A click on the empty view is bound to retryLoading, which sends
 * the same request again. Subclasses supply the url, the model class and onDataLoaded, and they
 * can append key and value rows to a container with the two field helpers.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity40;
import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.api.ModelRequest;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

/**
 * Base for knowledge detail screens: reads the id and title from extras, loads the model from the
 * url given by getDataUrl, and shows loading or error state in a shared empty view.
 */
public abstract class KnowledgeDetailBaseActivity extends CYDoctorNetworkActivity40
{
    protected String detailId;
    protected String detailTitle;

    @InjectView(name = "empty_view", click="retryLoading")
    private View mEmptyView;

    @InjectView(name = "loading_progress")
    private View mProgressView;

    @InjectView(name = "loading_tip")
    private TextView mLoadingTip;
    /**
     * While this is false, every onResume starts a new load.
     */
    boolean loaded;

    public KnowledgeDetailBaseActivity()
    {
        this.loaded = false;
    }

    /**
     * Inflates one key/value row and adds it to the container. It then fills whichever of the two
     * text views the layout has, skipping any that is missing.
     */
    protected void addKeyValueField(ViewGroup paramViewGroup, String paramString1, String paramString2)
    {
        View view = ((LayoutInflater)getSystemService("layout_inflater")).inflate(LayoutRes.view_knowledge_detail_key_value_field, null);
        paramViewGroup.addView(view);
        TextView localTextView1 = (TextView)view.findViewById(ViewIds.knowledge_detail_textview_key);
        if (localTextView1 != null)
            localTextView1.setText(paramString1);
        TextView localTextView2 = (TextView)view.findViewById(ViewIds.knowledge_detail_textview_value);
        if (localTextView2 != null)
            localTextView2.setText(paramString2);
    }

    /**
     * Adds one key row with a child text view for each value. A null array leaves only the key,
     * and an empty array adds no children.
     */
    protected void addMultiValueField(ViewGroup paramViewGroup, String paramString, String[] paramArrayOfString)
    {
        LayoutInflater localLayoutInflater = (LayoutInflater)getSystemService("layout_inflater");
        View view = localLayoutInflater.inflate(LayoutRes.view_knowledge_detail_multi_values_field, null);
        paramViewGroup.addView(view);
        TextView localTextView = (TextView)view.findViewById(ViewIds.knowledge_detail_textview_key);
        if (localTextView != null)
            localTextView.setText(paramString);
        if (paramArrayOfString != null)
        {
            ViewGroup localViewGroup = (ViewGroup)view.findViewById(ViewIds.knowledge_detail_multi_values_field);
            for (String str : paramArrayOfString)
            {
                TextView localTextView2 = (TextView)localLayoutInflater.inflate(LayoutRes.view_knowledge_detail_price, null);
                localViewGroup.addView(localTextView2);
                localTextView2.setText(str);
            }
        }
    }

    protected abstract Class getDataClass();

    @Override
    protected void injectExtras()
    {
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null)
        {
            if (localBundle.containsKey("z1"))
            {
                this.detailTitle = localBundle.getString("z1");
                setTitle(this.detailTitle);
            }
            if (localBundle.containsKey("z0"))
                this.detailId = localBundle.getString("z0");
            // Closes the screen when no id arrived, even if the title was already set. With no
            // extras at all, this check is not reached and detailId stays null.
            if (TextUtils.isEmpty(this.detailId))
                finish();
        }
    }

    protected void loadData()
    {
        showLoading(true);
        // Sends no parameters, uses GET, and passes this activity to the callback.
        new ModelRequest(getDataUrl(), getDataClass(), new String[0], HttpMethod.Get, false, 300, new DetailLoadCallback(this)).send(getRequestManager());
    }

    protected abstract void onDataLoaded(Object paramObject);

    @Override
    protected void onResume()
    {
        super.onResume();
        if (!this.loaded)
            loadData();
    }

    protected abstract String getDataUrl();

    public void retryLoading(View paramView)
    {
        loadData();
    }

    @Override
    protected void setupLayout(Bundle paramBundle)
    {
        super.setupLayout(paramBundle);
        getTitleBar().setButtonCallback(new DetailCallback(this));
    }

    /**
     * true shows the empty view with the progress hidden and the failed text. false hides the
     * whole empty view, as showLoading(false) does.
     */
    protected void showLoadError(boolean paramBoolean)
    {
        if (paramBoolean)
        {
            this.mEmptyView.setVisibility(0);
            this.mProgressView.setVisibility(8);
            this.mLoadingTip.setText(getString(StringResources.list_history_failed));
            return;
        }
        this.mEmptyView.setVisibility(8);
    }

    /**
     * true shows the empty view with the progress spinner and the loading text. Visibility 0 is
     * VISIBLE and 8 is GONE.
     */
    protected void showLoading(boolean paramBoolean)
    {
        if (paramBoolean)
        {
            this.mEmptyView.setVisibility(0);
            this.mProgressView.setVisibility(0);
            this.mLoadingTip.setText(getString(StringResources.loading));
            return;
        }
        this.mEmptyView.setVisibility(8);
    }
}
