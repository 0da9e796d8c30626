package me.garsavio.Common.Activities.AskDoctor;

import android.content.DialogInterface;

import me.garsavio.Common.util.UrlOpener;

/**
 * Positive button of the "open in browser?" question: hands the web link to the browser.
 */
class OpenLinkClickListener implements DialogInterface.OnClickListener {

    final ProblemDetailLinkHandler handler;
    private final String link;

    OpenLinkClickListener(ProblemDetailLinkHandler handler, String link) {
        this.handler = handler;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reached only from the positive button; the link is opened as the dialog was built with
        // it, with no check here.
        UrlOpener.open(this.handler.activity, this.link);
    }
}
