package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

import me.garsavio.Common.util.UrlOpener;

/**
 * Positive button of the "open in browser?" question: hands the web link to the browser.
 */
class OpenLinkListener implements DialogInterface.OnClickListener {

    final LinkClickHandler handler;
    private final String url;

    OpenLinkListener(LinkClickHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reached only from the positive button; the url is opened as given, with no check here.
        UrlOpener.open(this.handler.activity, this.url);
    }
}
