/*
 * Adapts WebChromeClient callbacks to HTML5WebView. Full-screen custom views are placed in the
 * view's customViewContainer while the WebView itself is hidden, and are swapped back on hide. The
 * video poster and loading view are each created once on first request and then reused. The
 * progress and title callbacks cast webView.context to Activity, so that context must be an
 * Activity.
 */
package me.garsavio.Common.Widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;

class HTML5WebChromeClient extends WebChromeClient {
    HTML5WebChromeClient(HTML5WebView view) {
        webView = view;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Decoded on the first request and cached for later calls.
        if (defaultVideoPoster == null) {
            defaultVideoPoster = BitmapFactory.decodeResource(webView.getResources(), DrawableIds.default_video_poster);
        }

        return defaultVideoPoster;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (videoLoadingView == null) {
            videoLoadingView = LayoutInflater.from(webView.context).inflate(LayoutRes.video_loading_progress, null);
        }

        return videoLoadingView;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants geolocation to every requesting origin. The retain flag is false, so the grant is
        // not remembered.
        callback.invoke(origin, true, false);
    }

    @Override
    public void onHideCustomView() {
        // Once customView is cleared, a second hide call does nothing.
        if (webView.customView != null) {
            webView.customView.setVisibility(View.GONE);
            webView.customViewContainer.removeView(webView.customView);
            webView.customView = null;
            webView.customViewContainer.setVisibility(View.GONE);
            // Notifies the WebView only after the container has been emptied and hidden.
            webView.customViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Progress from 0 to 100 is multiplied by 100 before setFeatureInt with feature 2, so 50
     * becomes 5000.
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        ((Activity) webView.context).getWindow().setFeatureInt(2, progress * 100);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        ((Activity) webView.context).setTitle("");
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        webView.setVisibility(View.GONE);
        // While one custom view is showing, a new one is declined through its own callback rather
        // than replacing the first.
        if (webView.customView != null) {
            callback.onCustomViewHidden();
        } else {
            webView.customViewContainer.addView(view);
            webView.customView = view;
            webView.customViewCallback = callback;
            webView.customViewContainer.setVisibility(View.VISIBLE);
        }
    }

    final HTML5WebView webView;
    private Bitmap defaultVideoPoster;
    private View videoLoadingView;
}
