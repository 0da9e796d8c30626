/*
 * Handles the reply to a comment submission and keeps the text that was sent. Both paths first
 * dismiss the comment dialog. An error or a null result shows a toast. A true result clears the
 * input and injects the comment into the page through JavaScript.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.Locale;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class CommentSubmitCallback implements RequestListener
{
	final MediaCenterNewsDetailActivity activity;
	final String text;

	CommentSubmitCallback(MediaCenterNewsDetailActivity activity, String text)
	{
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onError(ApiRequest request, Exception exception)
	{
		try {
			// dismissDialog throws IllegalArgumentException when that dialog was never shown,
			// which is why the catch is empty.
			this.activity.dismissDialog(MediaCenterNewsDetailActivity.REQUEST_COMMENT);
		} catch (IllegalArgumentException localIllegalArgumentException) {
		}
		if (exception == null)
			Toast.makeText(this.activity, StringResources.default_network_error, 0).show();
		else
			Toast.makeText(this.activity, exception.toString(), 0).show();
	}

	@Override
	public void onResult(ApiRequest request, Result result)
	{
		Boolean success = (Boolean)result.getValue();
		try {
			this.activity.dismissDialog(MediaCenterNewsDetailActivity.REQUEST_COMMENT);
		} catch (IllegalArgumentException localIllegalArgumentException) {
		}
		// A null value is handled as an error with no exception, so the default network message
		// appears and replyTo is left as it was.
		if (success == null) {
			onError(request, null);
			return;
		}
		InputMethodManager manager = (InputMethodManager)this.activity.getSystemService("input_method");
		manager.hideSoftInputFromWindow(this.activity.commitCommentView.getWindowToken(), 0);
		this.activity.updateCommentVisibility();

		if (success == Boolean.TRUE) {
			this.activity.mCommentInput.setText("");
			try
			{
				int comment_parent_id = this.activity.replyTo == null ? 0 : Integer.parseInt(this.activity.replyTo);

				// Example: text "hi there", newsId 12 and replyTo "345" give
				// javascript:do_submit('hi+there', 12, 345, true); a non-numeric replyTo throws,
				// and the page update is skipped.
				String js = String.format(Locale.US, "javascript:do_submit('%s', %d, %d, true);", new Object[] { URLEncoder.encode(this.text), Integer.valueOf(this.activity.newsId),
						Integer.valueOf(comment_parent_id) });

				this.activity.webView.loadUrl(js);
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// replyTo is cleared after both true and false results.
		this.activity.replyTo = null;
	}
}
