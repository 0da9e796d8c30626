/*
 * Clickable text span that reports its own stored text to a LinkCallback when tapped.
 */
package me.garsavio.Common.span;

import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

	private String text;

	public LinkCallback listener;

	public LinkSpan(String name, LinkCallback spanCallback) {
		text = name;
		listener = spanCallback;
	}

	@Override
	public void onClick(View widget) {
		// With no listener, a click does nothing.
		if (listener != null) {
			listener.onLinkClick(text);
		}
	}
}
