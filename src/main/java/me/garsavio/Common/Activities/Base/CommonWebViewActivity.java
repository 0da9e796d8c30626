package me.garsavio.Common.Activities.Base;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import me.garsavio.R;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.Common.util.DialogFactory;

@Route(url = "garsavio://utility/common_web/")
public class CommonWebViewActivity extends CYDoctorActivity {
    private String url;

    protected boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    protected int getLayoutResId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getLayoutResId());

        Bundle bundle = this.getIntent().getExtras();
        // Extras with a non-null z5 are required: a missing bundle or URL fails here or at
        // startsWith below.
        this.url = bundle.getString("z5");
        String title = bundle.getString("z6");
        this.getTitleBar().setTitle(title);
        if (this.url.startsWith("http://")) {
            WebView.enablePlatformNotifications();
        }
        WebView wv = (WebView) this.findViewById(R.id.web_view);
        WebSettings ws = wv.getSettings();
        ws.setJavaScriptEnabled(true);
        if (this.url.startsWith("http://")) {
            this.showDialog(10);
            wv.setWebViewClient(new CommonWebViewClient(this));
        }
        wv.loadUrl(this.url);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 10:
                // The cancel listener dismisses this dialog and finishes the screen.
                return DialogFactory.createProgressDialog(this, this
                        .getString(R.string.loading), new WebViewCancelListener(
                        this));
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same test as in onCreate, so enabling and disabling stay paired.
        if (this.url.startsWith("http://")) {
            WebView.disablePlatformNotifications();
        }
    }
}
