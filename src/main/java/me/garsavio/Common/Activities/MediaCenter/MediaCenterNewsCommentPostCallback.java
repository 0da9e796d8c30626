/*
 * Receives the outcome of posting a news comment. Both handlers first dismiss the comment dialog.
 * A null result value is sent to onError. Otherwise the keyboard is hidden, the input panel is
 * closed and the reply button restored. Only a TRUE result clears the input and appends the
 * comment to the page through JavaScript. Any non-null result clears the activity's replyTo, so
 * the next comment starts as a plain one.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.Locale;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class MediaCenterNewsCommentPostCallback implements RequestListener {
    final MediaCenterNewsCommentSendClickListener parent;
    final View view;
    final String text;
    final int targetId;

    MediaCenterNewsCommentPostCallback(
            MediaCenterNewsCommentSendClickListener parent, View view, String text,
            int targetId) {
        this.parent = parent;
        this.view = view;
        this.text = text;
        this.targetId = targetId;
    }

    @Override
    public void onError(ApiRequest request, Exception ex) {
        try {
            this.parent.activity.dismissDialog(MediaCenterNewsCommentActivity.REQUEST_COMMENT);
        } catch (IllegalArgumentException e) {
        }
        if (ex == null) {
            // A null exception comes from onResult when the value was null, so a generic network
            // error text replaces the exception text.
            Toast.makeText(this.parent.activity, StringResources.default_network_error, 0).show();
        } else {
            Toast.makeText(this.parent.activity, ex.toString(), 0).show();
        }
	}
	
  @Override
  public void onResult(ApiRequest request,Result result) {
	  Boolean success = (Boolean) result.getValue();
	  try {
		this.parent.activity.dismissDialog(MediaCenterNewsCommentActivity.REQUEST_COMMENT);
	} catch (IllegalArgumentException e1) {}
	  if (success == null) {
		  onError(request, null);
	  } else {
		InputMethodManager imm = (InputMethodManager)this.parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		//1 hide favor bar
		if (this.parent.activity.newsId == 0) {
		    this.parent.activity.favorBarLayout.setVisibility(View.GONE);
		}
    //2 hide input, restore reply button
		this.parent.activity.commentInput.setVisibility(View.GONE);
		this.parent.activity.replyButton.setVisibility(View.VISIBLE);
		// FALSE still closes the panel but keeps the typed text and adds nothing to the page.
		if (success == Boolean.TRUE) {
			//3 clear comment input
			this.parent.activity.commentInput.setText("");
			//4 append new comment to comment list
			try {
			    // replyTo holds a numeric string, and null maps to 0. A non-numeric value throws
			    // here and is caught below, which skips the append.
			    int replyId = this.parent.activity.replyTo == null ? 0 : Integer.parseInt(this.parent.activity.replyTo);
			    // Example: text "hi there", target 42 and no reply give do_submit('hi+there', 42,
			    // 0, true). Locale.US keeps the %d digits in ASCII.
			    String script = String.format(Locale.US, "javascript:do_submit('%s', %d, %d, true);", 
			            URLEncoder.encode(text), targetId, replyId);
			    this.parent.activity.webView.loadUrl(script);
			} catch (Exception ec) {
				ec.printStackTrace();
			}
		}
		//5 cancel reply mark
		this.parent.activity.replyTo = null;
	  }
    }
}
