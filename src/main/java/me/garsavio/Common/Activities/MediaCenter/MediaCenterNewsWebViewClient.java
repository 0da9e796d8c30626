/*
 * Closes the load dialog when a page finishes or fails, and turns some link clicks into app
 * actions. A link of the form /api/news/<id>/comments/<text>/ opens the reply input. When newsId
 * is 0, that id is also stored in replyNewsId, which the send listener then uses as the target.
 * When newsId is 0, a /api/news/<id>/wap/ link opens the news detail screen for that id.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.garsavio.G7Annotation.router.Router;

class MediaCenterNewsWebViewClient extends WebViewClient {
    final MediaCenterNewsCommentActivity activity;

    MediaCenterNewsWebViewClient(MediaCenterNewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            activity.dismissDialog(MediaCenterNewsCommentActivity.REQUEST_LOAD);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Re-enables network images once the page has finished loading.
        this.activity.webView.getSettings().setBlockNetworkImage(false);
        try {
            activity.dismissDialog(MediaCenterNewsCommentActivity.REQUEST_LOAD);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //1 handle single comment item click
        boolean handled = false;
        // Example: a URL ending in /api/news/42/comments/abc/ gives number 42 and detailContent
        // abc. The lazy group stops at the first following slash.
        Pattern pattern = Pattern.compile("/api/news/(\\d+)/comments/(.*?)/");
        Matcher matcher = pattern.matcher(url);
        String number, detailContent;
        if (matcher.find()) {
            number = matcher.group(1);
            detailContent = matcher.group(2);
            handled = true;
            if (activity.newsId == 0) {
                activity.replyNewsId = Integer.parseInt(number);
            }
            this.activity.showCommentInput(detailContent);
        } else {
        //2 open linked news detail
            if (activity.newsId == 0) {
                pattern = Pattern.compile("/api/news/(\\d+)/wap/");
                matcher = pattern.matcher(url);
                if (matcher.find()) {
                    number = matcher.group(1);
                    handled = true;
                    Router.openUrl(this.activity, 
                            "garsavio://mediacenter/news/detail/", 
                            new Object[] {"z0", Integer.parseInt(number)});
                }
            }
        }
        // Returning true stops the web view from navigating to a matched URL; other URLs load
        // normally.
        return handled;
    }
}
