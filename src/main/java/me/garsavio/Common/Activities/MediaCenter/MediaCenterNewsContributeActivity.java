/*
 * Opens the URL from the "z5" extra in a JavaScript-enabled web view under a fixed title.
 * ViewInjector fills the annotated webView field after setContentView, so injection has to happen
 * before the field is used.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.R;

@Route(url = "garsavio://mediacenter/news/contribute/")
public class MediaCenterNewsContributeActivity extends CYDoctorNetworkActivity
{
	@InjectView(name = "webView")
	private WebView webView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_center_news_contribute);
        ViewInjector.injectViews(this, this);
        getTitleBar().setTitle("我要投稿");
        
        Intent intent = getIntent();
        // No fallback is built; the "z5" value is loaded as it is.
        String url = intent.getStringExtra("z5");
        
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
