package me.garsavio.Common.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import me.garsavio.Common.span.LinkCallback;
import me.garsavio.Common.span.LinkSpan;

/**
 * Turns the server's small HTML fragments into styled text.
 */
public class TextSpanUtils {

	/**
	 * Styles text holding the server's span classes (blueText, greenText, grey, redText,
	 * largeText25) and its p/br breaks; see SpanHelper.buildSpannedText.
	 */
	public static SpannableStringBuilder htmlToSpannable(Context context, String html) {
		return SpanHelper.buildSpannedText(context, html);
	}

	/**
	 * Replaces every link span of the text by a LinkSpan for the same URL, so that a click goes
	 * to the callback instead of opening a browser. The given text is not changed.
	 */
	public static Spanned wrapUrlSpans(Spanned text, LinkCallback callback) {
		// All changes go to this copy; the given text keeps its spans.
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		// The array is taken before the loop, so new LinkSpans added below are not visited.
		URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
		for (URLSpan span : spans) {
			int start = builder.getSpanStart(span);
			int end = builder.getSpanEnd(span);
			// Position and flags are read before removal, since a removed span has no position
			// left in the builder.
			int flags = builder.getSpanFlags(span);
			builder.removeSpan(span);
			builder.setSpan(new LinkSpan(span.getURL(), callback), start, end, flags);
		}
		return builder;
	}
}
