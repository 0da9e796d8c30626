package me.garsavio.Common.Activities.Base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import me.garsavio.R;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.util.DialogFactory;

@Route(url = "garsavio://utility/common_web_40/")
public class CommonWebViewActivity40 extends CYDoctorNetworkActivity40 {
    protected String url;

    public CommonWebViewActivity40() {
        // The empty default keeps startsWith in injectExtras and onDestroy from failing when no z5
        // extra arrives.
        this.url = "";
    }

    public static void syncCookies(Context paramContext, String url) {
        // CookieSyncManager.createInstance must run before getInstance below is used.
        CookieSyncManager.createInstance(paramContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are dropped first, so the account cookie set next replaces any left from
        // an earlier session.
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, AccountManager.getInstance(paramContext).getCookie());
        CookieSyncManager syncManager = CookieSyncManager.getInstance();
        if (syncManager != null) {
            syncManager.sync();
        }
    }

    protected int getLayoutResId() {
        // Layout id comes from getPageLayoutId, which subclasses may override.
        return this.getPageLayoutId();
    }

    /**
     * The page's layout; subclasses with a layout of their own override this.
     */
    protected int getPageLayoutId() {
        return R.layout.activity_common_web_view_40;
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        // The content view is set before the superclass setup runs, so the layout exists for
        // anything that setup does with views.
        this.setContentView(this.getLayoutResId());
        super.setupLayout(savedInstanceState);
    }

    protected boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }


    @Override
    protected void injectExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Each key is read only if present; otherwise the empty URL or current title stays.
            if (bundle.containsKey("z5")) {
                this.url = bundle.getString("z5");
            }

            if (bundle.containsKey("z6")) {
                // setTitle ends up in onTitleChanged of CYDoctorActivity40, which copies it into
                // the action bar helper.
                this.setTitle(bundle.getString("z6"));
            }

            WebView wv = (WebView) this.findViewById(R.id.web_view);
            WebSettings wsettings = wv.getSettings();
            wsettings.setJavaScriptEnabled(true);
            // Notifications, the dialog, the client and the load all happen only in this branch.
            if (this.url.startsWith("http://")) {
                WebView.enablePlatformNotifications();
                this.showDialog(10);
                wv.setWebViewClient(new CommonWebViewClient40(this));
                wv.loadUrl(this.url);
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 10:
                // Cancelling dismisses this dialog and finishes the screen.
                return DialogFactory.createProgressDialog(this, this
                        .getString(R.string.loading), new WebViewCancelListener40(this));
            default:
                dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the test in injectExtras, so notifications are disabled only if they were
        // enabled.
        if (this.url.startsWith("http://")) {
            WebView.disablePlatformNotifications();
        }
    }
}
