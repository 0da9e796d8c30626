/*
 * Shows a pedia page in a web view and keeps its favor state in step with the server. Each
 * onResume queries the favor state for the page id and this device. A tap on the favor button
 * posts the same pair while the progress dialog with id 10 is shown. FavorCallback receives the
 * flag that chose the request, and setupLayout syncs cookies when a url is set.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import me.garsavio.Common.Activities.Base.CommonWebViewActivity40;
import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.api.ModelRequest;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://knowledge/pedia_wap/")
public class KnowledgePediaWapActivity extends CommonWebViewActivity40
{
    /**
     * The id from the "z0" extra, used in both favor requests.
     */
    private String pediaId;

    @InjectView(name = "action_bar_imagebutton_favor", click="favorWiki")
    View mFavorButton;

    // true posts a favor with a progress dialog, false only queries the favor state.
    private void requestFavor(boolean paramBoolean)
    {
        String str1;
        HttpMethod localHttpMethod;
        String[] arrayOfString;
        Class localClass;
        int i;
        if (paramBoolean)
        {
            str1 = "/api/v4/pedia/favor/";
            localHttpMethod = HttpMethod.Post;
            arrayOfString = new String[] { "pedia_id", this.pediaId, "device_id", DeviceInfo.getInstance(this).getUniqueId() };
            localClass = FavorResult.class;
            showDialog(10);
            i = 0;
        }
        else
        {
            String str2 = this.pediaId;
            String str3 = DeviceInfo.getInstance(this).getUniqueId();
            // The state query puts both values into the url's query string instead of sending them
            // as parameters.
            str1 = String.format("/api/v4/pedia/favor/?pedia_id=%s&device_id=%s", new Object[] { str2, str3 });
            localHttpMethod = HttpMethod.Get;
            arrayOfString = new String[0];
            localClass = FavorStatus.class;
            i = 300;
        }
        // FavorCallback gets the same flag that chose between the post and the query.
        new ModelRequest(str1, localClass, arrayOfString, localHttpMethod, false, i, new FavorCallback(this, paramBoolean)).send(getRequestManager());
    }

    @Override
    protected void injectExtras()
    {
        super.injectExtras();
        Bundle localBundle = getIntent().getExtras();
        // Without "z0", pediaId stays null and both favor requests are sent with it.
        if ((localBundle != null) && (localBundle.containsKey("z0")))
            this.pediaId = localBundle.getString("z0");
    }

    @ClickBinding(names = "action_bar_imagebutton_back")
    public void back(View paramView)
    {
        finish();
    }

    public void favorWiki(View paramView)
    {
        requestFavor(true);
    }

    @Override
    protected Dialog onCreateDialog(int paramInt)
    {
        // Only id 10, shown by requestFavor(true), gets a progress dialog here; other ids go to
        // the parent.
        switch (paramInt)
        {
        default:
            return super.onCreateDialog(paramInt);
        case 10:
        }
        return DialogFactory.createProgressDialog(this, getString(StringResources.submitting), new DialogCancelListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so the favor state is queried again after returning from another
        // screen.
        requestFavor(false);
    }

    @Override
    protected void setupLayout(Bundle paramBundle)
    {
        super.setupLayout(paramBundle);
        setTitle("健康知识");
        // Cookies are synced only when the url set by the parent is non-empty.
        if (!TextUtils.isEmpty(this.url))
            syncCookies(this, this.url);
    }

    @ClickBinding(names = "action_bar_imagebutton_share")
    public void shareWiki(View paramView)
    {
    }

    @Override
    protected int getPageLayoutId()
    {
        return LayoutRes.activity_knowledge_pedia_wap;
    }
}
