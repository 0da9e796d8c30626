/*
 * On click, passes the clicked TextView's text to UrlOpener, so that text is opened as a URL; the
 * clicked view must be a TextView.
 */
package me.garsavio.Common.Activities.Payment;

import android.view.View;
import android.widget.TextView;

import me.garsavio.Common.util.UrlOpener;

class PaymentTextCopyListener implements View.OnClickListener {
	final PaymentActivity activity;

	PaymentTextCopyListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		UrlOpener.openUrl(this.activity, ((TextView) view).getText().toString());
	}
}
